/*
 * Static helpers over one private SharedPreferences file that track rating-dialog and launch
 * state: install time, launch counts, remind timestamps, a per-day activity counter, an ad id
 * string and a dialog-show counter. Every reader and writer goes through getPrefs, so all keys
 * live in the same file, and writers use apply, which saves asynchronously. Missing keys fall back
 * to per-method defaults such as 0, 1, true or the empty string.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class RatePrefs {
	public static final String PREF_FILE_RATE = "android_rate_pref_file";
	public static final String KEY_RATE_INSTALL_DATE = "android_rate_install_date";
	public static final String KEY_LAUNCH_TIMES = "android_rate_launch_times";
	public static final String KEY_SHOW_DIALOG_RATE = "PREF_KEY_SHOW_DIALOG_RATE";
	public static final String KEY_REMIND_INTERVAL_BUY_PRO = "android_rate_remind_interval_buy_pro";
	public static final String KEY_AD_NATIVE_ID = "ad_native_id";
	/**
	 * KEY_AD_NATIVE_ID, KEY_AD_ID and KEY_SAVED_AD_NATIVE_ID hold the same string, so every ad id
	 * getter and setter below reads and writes one stored value.
	 */
	public static final String KEY_AD_ID = "ad_native_id";
	public static final String KEY_SAVED_AD_NATIVE_ID = "ad_native_id";
	public static final String KEY_TIME_SHOW_RATE_DIALOG = "time_show_rate_dialog";
	public static final String KEY_IS_AVAI = "is_avai";
	public static final String KEY_LAUNCH_APP_COUNT = "launch_app_count";
	public static final String KEY_REMIND_INTERVAL = "android_rate_remind_interval";
	public static final String KEY_AGREE_SHOW_DIALOG = "android_rate_is_agree_show_dialog";
	public static final String KEY_NEVER_SHOW_EXIT_DIALOG = "never_show_exit_dialog";

	public static final String KEY_LOCALE_VN = "locale_vn";
	public static final String KEY_TOP_PACKAGE = "top_package";

	public static boolean isFirstInstall(Context context) {
		// 0 is the default when no time is stored, so this returns true until setInstallDateNow
		// runs and again after resetInstallData.
		return getPrefs(context).getLong(RatePrefs.KEY_RATE_INSTALL_DATE, 0) == 0;
	}

	public static long getInstallDate(Context context) {
		long installDate = getPrefs(context).getLong(RatePrefs.KEY_RATE_INSTALL_DATE, 0);
		return installDate;
	}

	public static int getLaunchTimes(Context context) {
		return getPrefs(context).getInt(RatePrefs.KEY_LAUNCH_TIMES, 0);
	}

	public static long getRemindInterval(Context context) {
		return getPrefs(context).getLong(RatePrefs.KEY_REMIND_INTERVAL, 0);
	}

	public static long getRemindIntervalBuyPro(Context context) {
		return getPrefs(context).getLong(RatePrefs.KEY_REMIND_INTERVAL_BUY_PRO, 0);
	}

	public static void setInstallDateNow(Context context) {
		SharedPreferences.Editor editor = getEditor(context);
		editor.putLong(RatePrefs.KEY_RATE_INSTALL_DATE, (new Date()).getTime());
		editor.apply();
	}

	public static void setLaunchTimes(Context context, int times) {
		SharedPreferences.Editor editor = getEditor(context);
		editor.putInt(RatePrefs.KEY_LAUNCH_TIMES, times);
		editor.apply();
	}


	public static void resetInstallData(Context context) {
		SharedPreferences.Editor editor = getEditor(context);
		editor.remove(RatePrefs.KEY_RATE_INSTALL_DATE);
		editor.remove(RatePrefs.KEY_LAUNCH_TIMES);
		editor.apply();
	}

	public static void resetRemindInterval(Context context) {
		SharedPreferences.Editor editor = getEditor(context);
		editor.remove(RatePrefs.KEY_REMIND_INTERVAL);
		// The put follows the remove on the same editor, so the key ends up holding the current
		// time in milliseconds rather than being absent.
		editor.putLong(RatePrefs.KEY_REMIND_INTERVAL, (new Date()).getTime());
		editor.apply();
	}

	public static void resetRemindIntervalBuyPro(Context context) {
		SharedPreferences.Editor editor = getEditor(context);
		editor.remove(RatePrefs.KEY_REMIND_INTERVAL_BUY_PRO);
		editor.putLong(RatePrefs.KEY_REMIND_INTERVAL_BUY_PRO, (new Date()).getTime());
		editor.apply();
	}

	public static void setShowDialogRate(Context context, boolean b) {
		getEditor(context).putBoolean(KEY_SHOW_DIALOG_RATE, b).apply();
	}

	public static boolean isShowDialogRate(Context context) {
		return getPrefs(context).getBoolean(KEY_SHOW_DIALOG_RATE, false);
	}

	public static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences(RatePrefs.PREF_FILE_RATE, Context.MODE_PRIVATE);
	}

	public static SharedPreferences.Editor getEditor(Context context) {
		return getPrefs(context).edit();
	}

	public static void saveAdNativeId(Context context, String keyAvai) {
		SharedPreferences.Editor editor = getEditor(context);
		editor.putString(RatePrefs.KEY_AD_NATIVE_ID, keyAvai).apply();
	}

	public static void setAgreeShowDialog(Context mContext, boolean b) {
		SharedPreferences.Editor editor = getEditor(mContext);
		editor.putBoolean(RatePrefs.KEY_AGREE_SHOW_DIALOG, b);
		editor.apply();
	}

	public static boolean isAgreeShowDialog(Context mContext) {
		// Defaults to true, so the dialog is allowed until false is stored.
		return getPrefs(mContext).getBoolean(RatePrefs.KEY_AGREE_SHOW_DIALOG, true);
	}

	public static final String KEY_AD_SHOW_MAX_TIMES = "ad_show_max_times";
	public static final String KEY_AD_SHOW_DIVIDEND = "ad_show_dividend";
	public static final String KEY_RATE_ACTIVITY_COUNT = "rate_activity_count";
	public static final String KEY_RATE_ACTIVITY_DATE = "rate_activity_date";

	public static boolean tryIncrementActivityCount(Context mContext) {
		// Falls back to 3 per day when no maximum has been stored.
		int max = getPrefs(mContext).getInt(KEY_AD_SHOW_MAX_TIMES, 3);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
		SharedPreferences prefs = getPrefs(mContext);
		// Days are compared as yyyyMMdd strings in the default locale and time zone, and an empty
		// stored date never matches today. With a max of 3, same-day calls store 1, 2 and 3 and
		// return true. The fourth call computes 4 and returns false without storing, so the count
		// stays at 3 until the date changes.
		if (prefs.getString(KEY_RATE_ACTIVITY_DATE, "").equals(sdf.format(new Date()))) {
			int number = prefs.getInt(KEY_RATE_ACTIVITY_COUNT, 0) + 1;
			if (number > max) {
				return false;
			}
			prefs.edit().putInt(KEY_RATE_ACTIVITY_COUNT, number).apply();
			return true;
		}
		// A new day, or no stored day, restarts the count at 1; the count and the date are saved
		// by two separate apply calls.
		prefs.edit().putInt(KEY_RATE_ACTIVITY_COUNT, 1).apply();
		prefs.edit().putString(KEY_RATE_ACTIVITY_DATE, sdf.format(new Date())).apply();
		return true;
	}

	public static int getLaunchAppCount(Context mContext) {
		// Defaults to 1, not 0, when no count has been saved.
		return getPrefs(mContext).getInt(RatePrefs.KEY_LAUNCH_APP_COUNT, 1);
	}

	public static void setLaunchAppCount(Context mContext, int launchCount) {
		getEditor(mContext).putInt(KEY_LAUNCH_APP_COUNT, launchCount).apply();
	}

	public static void putAdNativeId(Context context, String vn) {
		getEditor(context).putString(KEY_AD_NATIVE_ID, vn).apply();
	}

	public static String getAdNativeId(Context context) {
		return getPrefs(context).getString(KEY_AD_NATIVE_ID, "");
	}

	public static void storeAdNativeId(Context context, String vn) {
		getEditor(context).putString(KEY_AD_NATIVE_ID, vn).apply();
	}

	public static String readAdNativeId(Context context) {
		return getPrefs(context).getString(KEY_AD_NATIVE_ID, "");
	}

	public static String getAdId(Context context) {
		return getPrefs(context).getString(KEY_AD_NATIVE_ID, "");
	}


	public static boolean shouldShowTimedDialog(Context mContext) {
		// The counter is incremented on every call, whatever the result. Stored values 0 through 8
		// give false, true, false, false, true, false, false, false, true. So the method returns
		// true on the second call, then on the fifth, ninth, thirteenth and so on.
		int countToShow = getPrefs(mContext).getInt(KEY_TIME_SHOW_RATE_DIALOG, 0);
		getEditor(mContext).putInt(KEY_TIME_SHOW_RATE_DIALOG, countToShow + 1).apply();
		return countToShow != 0 && (countToShow == 1 || (countToShow % 4) == 0);
	}
}
