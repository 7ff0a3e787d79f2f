/*
 * Static getters and setters over the shared preferences file from PreferenceHelper, with one key
 * constant per setting. Each getter passes its own default for an absent key. Each setter commits
 * with apply, so the value changes in memory at once and reaches disk later. Alias methods call
 * the primary method, so each key's default is kept in one place.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings. Several screens name one setting differently; each pair of names below
 * reads and writes the same key.
 */
public class WallpaperPrefs {
    public static final String KEY_LOCK_ENABLED = "lock_enabled";
    public static final String KEY_SLIDE_UNLOCK = "slide_unlock";
    public static final String KEY_LOCK_STYLE = "lock_style";
    public static final String KEY_PASSCODE = "passcode";
    public static final String KEY_SOUND = "sound_on";
    public static final String KEY_FIRST_SETUP = "first_setup";
    public static final String KEY_WALLPAPER = "wallpaper_path";
    public static final String KEY_BLUR = "blur_path";
    public static final String KEY_PAD_SHAPE = "pad_shape";
    public static final String KEY_BACKGROUND = "background_index";
    public static final String KEY_DELETE_OLD_PHOTOS = "delete_old_photos";
    public static final String KEY_CALL_STATE = "call_state";
    public static final String KEY_RECENT_LOCKED = "recent_locked";
    public static final String DEFAULT_WALLPAPER = "assets://wallpaper/s1.jpg";

    public static SharedPreferences prefs(Context context) {
        // Each call goes through PreferenceHelper.getInstance, which replaces its cache only when
        // the application context differs.
        return PreferenceHelper.getInstance(context).prefs;
    }

    public static boolean isLockEnabled(Context context) {
        // Off by default, until enableLockScreen writes true.
        return prefs(context).getBoolean(KEY_LOCK_ENABLED, false);
    }

    public static boolean isLockScreenEnabled(Context context) {
        return isLockEnabled(context);
    }

    public static void enableLockScreen(Context context) {
        // A read right after apply already sees the new value, because apply updates the in-memory
        // map before it writes to disk.
        prefs(context).edit().putBoolean(KEY_LOCK_ENABLED, true).apply();
    }

    public static void disableLockScreen(Context context) {
        prefs(context).edit().putBoolean(KEY_LOCK_ENABLED, false).apply();
    }

    public static boolean isSlideToUnlockEnabled(Context context) {
        // Off by default.
        return prefs(context).getBoolean(KEY_SLIDE_UNLOCK, false);
    }

    public static boolean isSlideUnlockEnabled(Context context) {
        return isSlideToUnlockEnabled(context);
    }

    public static void setSlideUnlock(boolean enabled, Context context) {
        prefs(context).edit().putBoolean(KEY_SLIDE_UNLOCK, enabled).apply();
    }

    /** The lock style 0 to 5: it picks the lock keypad, the passcode editor and the preview. */
    public static int getLockStyle(Context context) {
        // Returns 0 when no style was ever chosen; setLockStyle stores whatever int it gets, and
        // this returns that int unchanged.
        return prefs(context).getInt(KEY_LOCK_STYLE, 0);
    }

    public static int getPasscodeType(Context context) {
        return getLockStyle(context);
    }

    public static int getWallpaperType(Context context) {
        return getLockStyle(context);
    }

    public static void setLockStyle(int style, Context context) {
        prefs(context).edit().putInt(KEY_LOCK_STYLE, style).apply();
    }

    /** Null until a passcode is set. */
    public static String getPasscode(Context context) {
        return prefs(context).getString(KEY_PASSCODE, null);
    }

    public static void setPasscode(String passcode, Context context) {
        // Storing null removes the entry, so getPasscode returns null again.
        prefs(context).edit().putString(KEY_PASSCODE, passcode).apply();
    }

    public static boolean isSoundOn(Context context) {
        // On by default.
        return prefs(context).getBoolean(KEY_SOUND, true);
    }

    public static void setSoundOn(boolean on, Context context) {
        prefs(context).edit().putBoolean(KEY_SOUND, on).apply();
    }

    public static boolean isFirstSetup(Context context) {
        // True until false is stored; unlike the other setters, setFirstSetup takes the context
        // first.
        return prefs(context).getBoolean(KEY_FIRST_SETUP, true);
    }

    public static void setFirstSetup(Context context, boolean firstSetup) {
        prefs(context).edit().putBoolean(KEY_FIRST_SETUP, firstSetup).apply();
    }

    public static String getWallpaperPath(Context context) {
        return prefs(context).getString(KEY_WALLPAPER, DEFAULT_WALLPAPER);
    }

    /** A new wallpaper drops the blurred copy of the old one. */
    public static void setWallpaper(String uri, Context context) {
        // Both edits go through one editor, so no reader sees the new wallpaper paired with the
        // old blur path.
        prefs(context).edit().putString(KEY_WALLPAPER, uri).remove(KEY_BLUR).apply();
    }

    public static String getBlurredPath(Context context) {
        // Null when no blurred path is stored, as is the case right after setWallpaper.
        return prefs(context).getString(KEY_BLUR, null);
    }

    public static String getBlurPath(Context context) {
        return getBlurredPath(context);
    }

    public static void saveBlurredPath(String uri, Context context) {
        // Writes only the blur key, which the next setWallpaper clears.
        prefs(context).edit().putString(KEY_BLUR, uri).apply();
    }

    public static void setBlurPath(String uri, Context context) {
        saveBlurredPath(uri, context);
    }

    /** The key shape chosen in the shape picker. */
    public static int getPadShapeIndex(Context context) {
        // Defaults to 0, the first shape, whose picker icon is the first entry of Shapes.ICONS.
        return prefs(context).getInt(KEY_PAD_SHAPE, 0);
    }

    /**
     * Writes the pad shape index that getPadShapeIndex reads.
     */
    public static void saveSelection(int index, Context context) {
        prefs(context).edit().putInt(KEY_PAD_SHAPE, index).apply();
    }

    public static int getBackgroundIndex(Context context) {
        // Defaults to 0, the only entry of ResourceBitmaps.BACKGROUND_IDS.
        return prefs(context).getInt(KEY_BACKGROUND, 0);
    }

    public static boolean shouldDeleteOldPhotos(Context context) {
        // On by default.
        return prefs(context).getBoolean(KEY_DELETE_OLD_PHOTOS, true);
    }

    public static void setDeleteOldPhotos(boolean delete, Context context) {
        prefs(context).edit().putBoolean(KEY_DELETE_OLD_PHOTOS, delete).apply();
    }

    public static int getCallState(Context context) {
        // 0 when never stored.
        return prefs(context).getInt(KEY_CALL_STATE, 0);
    }

    public static void setCallState(int state, Context context) {
        prefs(context).edit().putInt(KEY_CALL_STATE, state).apply();
    }

    public static boolean isRecentLocked(Context context) {
        // Off by default.
        return prefs(context).getBoolean(KEY_RECENT_LOCKED, false);
    }

    public static void setRecentLocked(boolean locked, Context context) {
        prefs(context).edit().putBoolean(KEY_RECENT_LOCKED, locked).apply();
    }
}
