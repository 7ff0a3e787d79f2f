/*
 * Every message path ends in showToast, which cancels the toast held in a static field before it
 * makes and shows a new short one; the error and success variants differ only in name.
 */
package app.core;

import android.content.Context;
import android.widget.Toast;

/** Short messages and the error buzz; one toast shows at a time. */
public class ToastUtils {
    public static Toast toast;

    public static void vibrate(Context context) {
        ImageUtils.vibrate(context);
    }

    public static void showToast(Context context, int resId) {
        showToast(context, context.getString(resId));
    }

    public static void showToast(Context context, String message) {
        // Cancelling first makes a new message replace the old one instead of waiting behind it.
        cancelToast(context);
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showError(Context context, int resId) {
        showToast(context, resId);
    }

    public static void showError(Context context, String message) {
        showToast(context, message);
    }

    public static void showErrorToast(Context context, int resId) {
        showToast(context, resId);
    }

    public static void showSuccess(Context context, int resId) {
        showToast(context, resId);
    }

    public static void showSuccess(Context context, String message) {
        showToast(context, message);
    }

    public static void cancelToast(Context context) {
        if (toast != null) {
            toast.cancel();
            // Clearing the field makes a second cancel do nothing.
            toast = null;
        }
    }
}
