// Stand-in for an ad SDK type that is not served: downloads a signal program; the stand-in makes no network call and returns an empty response.
package app.core;

import android.content.Context;
import com.google.android.gms.gass.internal.zzo;

public final class ProgramDownloader {
    public static zzo download(Context context, int type, String storedId, String storedVersion, String flag, SignalEventLogger eventLogger) {
        return new zzo();
    }
}
