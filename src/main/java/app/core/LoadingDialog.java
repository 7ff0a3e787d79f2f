package app.core;

import android.app.ProgressDialog;
import android.content.Context;

// SKELETON: to be written (issue 6)
public class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Context context, String message) {
        super(context);
        setMessage(message);
    }
}
