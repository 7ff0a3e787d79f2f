package app.core;

import android.os.IInterface;
import android.os.RemoteException;

import app.core.gh3;
import app.core.ml3;

/**
 * Binder interface; both calls throw RemoteException when the remote side fails.
 */
public interface RemoteAdRequester extends IInterface {
    ml3 getAdapterInfo() throws RemoteException;

    void registerCallback(gh3 callback) throws RemoteException;
}
