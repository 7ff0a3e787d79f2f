/*
 * Shows a titled explanation dialog whose only button sends the user to the system's
 * draw-over-other-apps settings page for this package.
 */
package app.core;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bsoft.app.lockscreen.passcode.R;

/** Tells why the lock screen must draw over other apps; its button opens that setting for this app. */
public class OverlayPermissionDialog extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Built in onCreateDialog so that the DialogFragment owns the dialog's show and dismiss
        // along with its own lifecycle.
        return new MessageDialog.Builder(requireContext())
                .setTitle(R.string.overlay_permission_title)
                .setMessage(R.string.overlay_permission_message)
                .setPositiveButton(R.string.grant, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The package: URI opens the setting for this app alone, rather than the
                        // list of all apps.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + requireContext().getPackageName()));
                        // Started through the fragment, so the dialog must still be attached when
                        // the button is pressed; requireContext above also depends on that.
                        startActivity(intent);
                    }
                })
                .create();
    }
}
