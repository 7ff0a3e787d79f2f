// Stand-in for an ad SDK type that is not served: the binder interface BannerCallbackStub implements.
package app.core;

import android.os.RemoteException;

public interface BannerCallback {
    void onAdLoaded(AdCallback callback) throws RemoteException;
    void onAdFailed(String message) throws RemoteException;
}
