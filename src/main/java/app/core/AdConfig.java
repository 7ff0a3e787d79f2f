package app.core;

import android.content.Context;

import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.ads.zzazb;

import javax.annotation.ParametersAreNonnullByDefault;

import app.core.bf0;
import app.core.bh0;
import app.core.ch0;
import app.core.eu0;
import app.core.fh0;
import app.core.of0;
import app.core.rg0;
import app.core.sg0;
import app.core.tg0;
import app.core.zg0;

/**
 * All functions and clients made here share one engine, built with the two static serializers.
 */
@ParametersAreNonnullByDefault
public final class AdConfig {

    /**
     * Static, so every AdConfig instance passes the same serializer objects to its engine.
     */
    @VisibleForTesting
    public static final eu0<bf0> REQUEST_SERIALIZER = new zg0();

    @VisibleForTesting
    public static final eu0<bf0> RESPONSE_SERIALIZER = new ch0();

    public final of0 engine;

    public AdConfig(Context context, zzazb info, String str) {
        this.engine = new of0(context, info, str, REQUEST_SERIALIZER, RESPONSE_SERIALIZER);
    }

    public final <I, O> rg0<I, O> createFunction(String str, sg0<I> inputAdapter, tg0<O> outputAdapter) {
        return new bh0<>(this.engine, str, inputAdapter, outputAdapter);
    }

    public final fh0 createClient() {
        return new fh0(this.engine);
    }
}
