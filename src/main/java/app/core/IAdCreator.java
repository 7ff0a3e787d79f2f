/*
 * Remote interface extending IInterface; newAd maps a zzry request to a zzrx and can throw
 * RemoteException.
 */
package app.core;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzrx;
import com.google.android.gms.internal.ads.zzry;

public interface IAdCreator extends IInterface {

    zzrx newAd(zzry request) throws RemoteException;
}
