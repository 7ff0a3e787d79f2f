package app.core;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** A plain message dialog with the app's theme. */
public class MessageDialog {
    public static class Builder extends AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
