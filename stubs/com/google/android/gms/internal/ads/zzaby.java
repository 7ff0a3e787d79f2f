// Stand-in for an ad SDK type that is not served: the native ad options AdRequestInfo reads (versionCode is the version).
package com.google.android.gms.internal.ads;

public class zzaby {
    public int versionCode;
    public boolean shouldReturnUrlsForImageAssets;
    public int imageOrientation;
    public boolean shouldRequestMultipleImages;
    public int adChoicesPlacement;
    public Object videoOptions;
}
