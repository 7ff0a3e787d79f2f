// Stand-in for an ad SDK type that is not served: its log helper (RejectReferenceTask, RemoteCallRunnable, RewardedAdListener, SafeCallbackWrapper), writing to the Android log.
package app.core;

import android.util.Log;

public final class ErrorLoggerLogger {
    private static final String TAG = "Ads";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
