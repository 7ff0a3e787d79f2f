// Stand-in for an ad SDK type that is not served: the version info AdConfig hands to its engine.
package com.google.android.gms.internal.ads;

public class zzazb {
}
