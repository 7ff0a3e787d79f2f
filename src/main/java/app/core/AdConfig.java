/*
 * Builds one AdEngine from a context, an info object and a string, wired to the shared request and
 * response serializers. It then hands out functions and clients that all run on that single
 * engine.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.ads.zzazb;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class AdConfig {

    @VisibleForTesting
    public static final Serializer<SerializedMessage> REQUEST_SERIALIZER = new RequestSerializer();

    @VisibleForTesting
    public static final Serializer<SerializedMessage> RESPONSE_SERIALIZER = new ResponseSerializer();

    public final AdEngine engine;

    public AdConfig(Context context, zzazb info, String str) {
        this.engine = new AdEngine(context, info, str, REQUEST_SERIALIZER, RESPONSE_SERIALIZER);
    }

    /**
     * Each call returns a new function object bound to the same engine, passing str and the two
     * adapters through unchanged.
     */
    public final <I, O> EngineFunction<I, O> createFunction(String str, InputAdapter<I> inputAdapter, OutputAdapter<O> outputAdapter) {
        return new NamedEngineFunction<>(this.engine, str, inputAdapter, outputAdapter);
    }

    public final EngineClient createClient() {
        return new EngineClient(this.engine);
    }
}
