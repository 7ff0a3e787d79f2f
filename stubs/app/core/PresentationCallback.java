// Stand-in for an ad SDK type that is not served: the binder interface PresentationCallbackProxy implements.
package app.core;

import android.os.RemoteException;

public interface PresentationCallback {
    void notifyPresentationEvent() throws RemoteException;
}
