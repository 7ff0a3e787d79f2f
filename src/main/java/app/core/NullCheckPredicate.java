package app.core;

import app.core.rx2;
import app.core.zi3;

public final class NullCheckPredicate implements rx2 {
    public static final rx2 INSTANCE = new NullCheckPredicate();

    @Override
    public final boolean lsMnbA(int i) {
        // True when zi3.lsMnbA returns a non-null value for the given int.
        return zi3.lsMnbA(i) != null;
    }
}
