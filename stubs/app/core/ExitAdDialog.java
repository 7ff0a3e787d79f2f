// Stand-in for the ads SDK's exit dialog with a native ad: a plain dialog that reaches no network.
// Its Exit button calls ExitListener.onExit; Cancel closes it.
package app.core;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.bsoft.app.lockscreen.passcode.R;

public class ExitAdDialog {
    public final Activity activity;
    public final AlertDialog dialog;

    public ExitAdDialog(Activity activity, ExitListener listener, boolean cancelable, boolean canceledOnTouchOutside) {
        this.activity = activity;
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.exit_title)
                .setMessage(R.string.exit_message)
                .setPositiveButton(R.string.exit, (d, which) -> listener.onExit())
                .setNegativeButton(R.string.cancel, null)
                .setCancelable(cancelable)
                .create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    /** Shows the dialog; returns whether it was shown (not while the activity finishes). */
    public boolean show() {
        if (activity.isFinishing() || dialog.isShowing())
            return false;
        dialog.show();
        return true;
    }

    public static class Builder {
        private final Activity activity;
        private final ExitListener listener;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public Builder(Activity activity, String adUnitId, ExitListener listener) {
            this.activity = activity;
            this.listener = listener;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public ExitAdDialog build() {
            return new ExitAdDialog(activity, listener, cancelable, canceledOnTouchOutside);
        }
    }
}
