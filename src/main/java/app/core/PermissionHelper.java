package app.core;

import android.app.Activity;

// SKELETON: to be written (issue 4)
public class PermissionHelper {
    public static boolean hasPermission(Activity activity, PermissionCallback callback) {
        return true;
    }

    public static boolean requestPermission(Activity activity, PermissionCallback callback) {
        return true;
    }

    public interface PermissionCallback {
    }
}
