/*
 * Builds the progress dialog with a message and a gray dot spinner in place of the platform's own
 * progress indicator.
 */
package app.core;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;

/** The busy dialog: a message beside the eight-dot spinner. */
public class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Context context, String message) {
        super(context);
        setMessage(message);
        // Indeterminate, so the dialog shows only the spinner and no progress value.
        setIndeterminate(true);
        LoadingSpinnerDrawable spinner = new LoadingSpinnerDrawable();
        spinner.paint.setColor(Color.GRAY);
        setIndeterminateDrawable(spinner);
    }
}
