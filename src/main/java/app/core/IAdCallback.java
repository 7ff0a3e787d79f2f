/*
 * Binder interface callback that receives either an ad result or a text message.
 */
package app.core;

import android.os.IInterface;
import android.os.RemoteException;

public interface IAdCallback extends IInterface {
	void onResult(AdResult adResult) throws RemoteException;

	void onMessage(String str) throws RemoteException;
}
