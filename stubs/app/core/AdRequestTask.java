// Stand-in for an ad SDK type that is not served: the request task ConnectedListener submits; the stand-in makes no remote call.
package app.core;

import com.google.android.gms.internal.ads.zzry;

public class AdRequestTask implements Runnable {
    public AdRequestTask(ConnectedListener listener, IAdCreator service, zzry request, ResponseFuture future) {
    }

    @Override
    public void run() {
    }
}
