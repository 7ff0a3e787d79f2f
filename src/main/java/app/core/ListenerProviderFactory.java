package app.core;

import app.core.bw0;
import app.core.c33;
import app.core.cg1;
import app.core.i33;
import app.core.kg1;
import app.core.mh1;
import app.core.xi1;

public final class ListenerProviderFactory implements c33 {
    public static kg1<cg1> provideListener(mh1 module, xi1 listener) {
        // Pairs the listener with bw0.WBmDia; i33.lsMnbA gets the message for a null result.
        return i33.lsMnbA(
                new kg1(listener, bw0.WBmDia), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        // Only the static provider method is usable; get() always throws.
        throw new NoSuchMethodError();
    }
}
