// Stand-in for an ad SDK type that is not served: the remote listener SafeCallbackWrapper forwards to.
package app.core;

import android.os.RemoteException;

public interface RemoteListener {
    void WBmDia(String str) throws RemoteException;
    void amnyFa() throws RemoteException;
}
