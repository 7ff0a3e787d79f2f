// Stand-in for an ad SDK type that is not served: the signal collector AdSignalManager loads programs into; null from load(SignalProgram) means loaded, signals are empty.
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class SignalCollector {
    public SignalProgram getCurrentProgram() {
        return null;
    }

    public Object load(SignalProgram program) {
        return null;
    }

    public String getClickSignals(Context context, String extra, String query, View view, Activity activity) {
        return "";
    }

    public String getViewSignals(Context context, String extra, View view, Activity activity) {
        return "";
    }

    public String getQuerySignals(Context context, String extra) {
        return "";
    }

    public void reportTouch(String extra, MotionEvent motionEvent) {
    }
}
