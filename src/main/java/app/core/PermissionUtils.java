package app.core;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

// SKELETON: to be written (issues 3 and 4)
public class PermissionUtils {
    public static void retryRequest(Activity activity, int requestCode) {
    }

    public static void showPremiumDialog(FragmentManager fragmentManager) {
        new PremiumDialog().show(fragmentManager, PremiumDialog.class.getSimpleName());
    }
}
