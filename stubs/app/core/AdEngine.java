// Stand-in for an ad SDK type that is not served: the engine AdConfig builds.
package app.core;

import android.content.Context;
import com.google.android.gms.internal.ads.zzazb;

public class AdEngine {
    public AdEngine(Context context, zzazb info, String name, Serializer<SerializedMessage> requestSerializer, Serializer<SerializedMessage> responseSerializer) {
    }
}
