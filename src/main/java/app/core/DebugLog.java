package app.core;

import android.util.Log;

/** Debug logging under one tag, or a caller's own. */
public class DebugLog {
    public static final String TAG = "LockScreen";

    public static void log(String message) {
        log(TAG, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
