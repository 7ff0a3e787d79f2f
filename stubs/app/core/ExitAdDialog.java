package app.core;

import android.app.Activity;

// SKELETON stand-in (issue 3)
public class ExitAdDialog {
    public boolean show() {
        return false;
    }

    public static class Builder {
        public Builder(Activity activity, String adUnitId, ExitListener listener) {
        }

        public Builder setCancelable(boolean cancelable) {
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            return this;
        }

        public ExitAdDialog build() {
            return new ExitAdDialog();
        }
    }
}
