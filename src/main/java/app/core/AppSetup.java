package app.core;

import android.content.Context;

// SKELETON: to be written (issue 3)
public class AppSetup {
    public static void init(Context context) {
    }
}
