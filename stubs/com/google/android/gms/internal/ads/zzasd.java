// Stand-in for an ad SDK type that is not served: the item ForwardingConsumer passes to AdEventListener.
package com.google.android.gms.internal.ads;

public class zzasd {
}
