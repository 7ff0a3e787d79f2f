package app.core;

import android.content.Context;

/** Launch bookkeeping kept in RatePrefs: the install date on the first launch, then a launch count. */
public class AppSetup {
    public static void init(Context context) {
        if (RatePrefs.isFirstInstall(context)) {
            RatePrefs.setInstallDateNow(context);
        }
        RatePrefs.setLaunchTimes(context, RatePrefs.getLaunchTimes(context) + 1);
    }
}
