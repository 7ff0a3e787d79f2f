// Stand-in for an ad SDK type that is not served: the native ad options AdRequestInfo reads (vIgvYr is the version).
package com.google.android.gms.internal.ads;

public class zzaby {
    public int vIgvYr;
    public boolean lMBPdK;
    public int htbcks;
    public boolean WBmDia;
    public int ubxEUf;
    public Object KohkdU;
}
