/*
 * Checks one of two permission sets and, when any permission is missing, starts an asynchronous
 * Dexter request and answers false at once. permissionsFor maps a request code to its set, and the
 * same code goes to the retry listener, so a retry asks for the same set. hasPermission uses the
 * storage set and requestPermission the phone-state set.
 */
package app.core;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.bsoft.app.lockscreen.passcode.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * The runtime permissions, asked through Dexter: the pictures the picture and wallpaper screens
 * read, and the phone state the lock screen watches to step aside during a call. Each call answers
 * whether they are granted; if not, it asks, and a denial shows a message whose button asks again.
 */
public class PermissionHelper {
    public static final int REQUEST_STORAGE = 51;
    public static final int REQUEST_LOCK = 52;

    /**
     * Any code other than REQUEST_LOCK yields the storage set, and each call returns a new array.
     */
    public static String[] permissionsFor(int requestCode) {
        if (requestCode == REQUEST_LOCK)
            return new String[]{Manifest.permission.READ_PHONE_STATE};
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    public static boolean hasPermission(Activity activity, PermissionCallback callback) {
        return check(activity, REQUEST_STORAGE);
    }

    public static boolean requestPermission(Activity activity, PermissionCallback callback) {
        return check(activity, REQUEST_LOCK);
    }

    private static boolean check(final Activity activity, final int requestCode) {
        boolean granted = true;
        // granted stays true only if every permission in the set is already granted.
        for (String permission : permissionsFor(requestCode))
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        if (granted)
            return true;
        Dexter.withContext(activity).withPermissions(permissionsFor(requestCode)).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // The dialog is skipped when the activity is finishing, since its window is going
                // away.
                if (!report.areAllPermissionsGranted() && !activity.isFinishing())
                    new MessageDialog.Builder(activity)
                            .setMessage(R.string.permission_denied)
                            .setPositiveButton(R.string.retry, new DialogRetryListener(activity, requestCode))
                            .setNegativeButton(R.string.cancel, null)
                            .show();
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continues straight to the system prompt without showing an explanation first.
                token.continuePermissionRequest();
            }
        }).check();
        // False means the request was only started; the user's answer reaches the listener later,
        // not this return value.
        return false;
    }

    public interface PermissionCallback {
    }
}
