// Stand-in for an ad SDK type that is not served: the program download response AdSignalManager reads; lMBPdK is the payload.
package com.google.android.gms.gass.internal;

public class zzo {
    public byte[] lMBPdK;
}
