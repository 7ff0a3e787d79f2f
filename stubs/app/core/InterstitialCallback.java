// Stand-in for an ad SDK type that is not served: the binder interface InterstitialCallbackProxy implements.
package app.core;

import android.os.RemoteException;

public interface InterstitialCallback {
    void onNotify(String text) throws RemoteException;
    void onAdClosed() throws RemoteException;
}
