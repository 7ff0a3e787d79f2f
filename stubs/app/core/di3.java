// Stand-in for an ad SDK type that is not served: the request task ConnectedListener submits; the stand-in makes no remote call.
package app.core;

import com.google.android.gms.internal.ads.zzry;

public class di3 implements Runnable {
    public di3(ConnectedListener listener, IAdCreator service, zzry request, jw0 future) {
    }

    @Override
    public void run() {
    }
}
