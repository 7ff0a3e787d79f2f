// Stand-in for an ad SDK type that is not served: the program download response AdSignalManager reads; payload holds the downloaded program bytes.
package com.google.android.gms.gass.internal;

public class zzo {
    public byte[] payload;
}
