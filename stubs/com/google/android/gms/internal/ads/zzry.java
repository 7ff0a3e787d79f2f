// Stand-in for an ad SDK type that is not served: the request that AdParcelCreator builds from its eight fields (ids 2 to 9).
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class zzry {
    public final String stringField2;
    public final long longField3;
    public final String stringField4;
    public final String stringField5;
    public final String stringField6;
    public final Bundle bundleField7;
    public final boolean booleanField8;
    public final long longField9;

    public zzry(String stringField2, long longField3, String stringField4, String stringField5, String stringField6, Bundle bundleField7, boolean booleanField8, long longField9) {
        this.stringField2 = stringField2;
        this.longField3 = longField3;
        this.stringField4 = stringField4;
        this.stringField5 = stringField5;
        this.stringField6 = stringField6;
        this.bundleField7 = bundleField7;
        this.booleanField8 = booleanField8;
        this.longField9 = longField9;
    }
}
