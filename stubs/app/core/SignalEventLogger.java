// Stand-in for an ad SDK type that is not served: the event logger AdSignalManager reports codes and timings to; the stand-in drops them.
package app.core;

import java.util.Map;

public class SignalEventLogger {
    public void logError(int code, long millis, Throwable error) {
    }

    public void logEvent(int code, long millis, String result, Map<String, String> extras) {
    }
}
