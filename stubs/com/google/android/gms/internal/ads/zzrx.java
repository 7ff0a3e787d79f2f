// Stand-in for an ad SDK type that is not served: the ad that IAdCreator.newAd returns.
package com.google.android.gms.internal.ads;

public class zzrx {
}
