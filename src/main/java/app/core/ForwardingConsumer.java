/*
 * ListenerCallback that hands a fixed zzasd value to onAdEvent of each listener it is invoked
 * with; a non-AdEventListener argument throws ClassCastException.
 */
package app.core;

import com.google.android.gms.internal.ads.zzasd;

public final class ForwardingConsumer implements ListenerCallback {
    public final zzasd wrappedItem;

    @Override
    public final void invoke(Object obj) {
        ((AdEventListener) obj).onAdEvent(this.wrappedItem);
    }

    public ForwardingConsumer(zzasd wrappedItem) {
        this.wrappedItem = wrappedItem;
    }
}
