/*
 * Two static entry points: one repeats the runtime permission request for a PermissionHelper
 * request code, the other shows PremiumDialog through the given fragment manager.
 */
package app.core;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

public class PermissionUtils {
    public static void retryRequest(Activity activity, int requestCode) {
        // Asks again for the permissions of a PermissionHelper request code.
        androidx.core.app.ActivityCompat.requestPermissions(activity, PermissionHelper.permissionsFor(requestCode), requestCode);
    }

    public static void showPremiumDialog(FragmentManager fragmentManager) {
        // The simple class name serves as the fragment tag.
        new PremiumDialog().show(fragmentManager, PremiumDialog.class.getSimpleName());
    }
}
