/*
 * Binder interface for asking a remote process for adapter info and for registering a callback
 * with it.
 */
package app.core;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteAdRequester extends IInterface {
    AdapterInfo getAdapterInfo() throws RemoteException;

    void registerCallback(AdRequesterCallback callback) throws RemoteException;
}
