// Stand-in for an ad SDK type that is not served: the signal collector AdSignalManager loads programs into; null from lsMnbA(x50) means loaded, signals are empty.
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class v50 {
    public x50 VTDGYE() {
        return null;
    }

    public Object lsMnbA(x50 program) {
        return null;
    }

    public String lsMnbA(Context context, String extra, String query, View view, Activity activity) {
        return "";
    }

    public String lsMnbA(Context context, String extra, View view, Activity activity) {
        return "";
    }

    public String lsMnbA(Context context, String extra) {
        return "";
    }

    public void lsMnbA(String extra, MotionEvent motionEvent) {
    }
}
