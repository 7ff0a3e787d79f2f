// Stand-in for an ad SDK type that is not served: the engine AdConfig builds.
package app.core;

import android.content.Context;
import com.google.android.gms.internal.ads.zzazb;

public class of0 {
    public of0(Context context, zzazb info, String name, eu0<bf0> requestSerializer, eu0<bf0> responseSerializer) {
    }
}
