/*
 * Keeps one cached helper, so the private lock_screen_prefs file is opened again only when the
 * cache is empty or the caller's application context differs from the cached one.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the app's one SharedPreferences file; WallpaperPrefs reads and writes every setting
 * through it.
 */
public class PreferenceHelper {
    public static final String PREFS_NAME = "lock_screen_prefs";
    public static PreferenceHelper instance;
    public final Context appContext;
    public final SharedPreferences prefs;

    public PreferenceHelper(Context context) {
        // Holding the application context rather than the caller's keeps the static cache from
        // holding on to an activity.
        appContext = context.getApplicationContext();
        prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceHelper getInstance(Context context) {
        if (instance == null || instance.appContext != context.getApplicationContext())
            instance = new PreferenceHelper(context);
        return instance;
    }
}
