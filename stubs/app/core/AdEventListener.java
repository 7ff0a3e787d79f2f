// Stand-in for an ad SDK type that is not served: the listener ForwardingConsumer calls.
package app.core;

import com.google.android.gms.internal.ads.zzasd;

public interface AdEventListener {
    void onAdEvent(zzasd item);
}
