/*
 * Builds a MessageDialog whose message and buttons are fixed from PremiumBilling.isPaid when
 * onCreateDialog runs: a single OK button for paid users, Buy and Cancel for everyone else.
 */
package app.core;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bsoft.app.lockscreen.passcode.R;

/** The premium offer: Buy starts the purchase; a paid app is told that premium is active. */
public class PremiumDialog extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        MessageDialog.Builder builder = new MessageDialog.Builder(requireContext());
        builder.setTitle(R.string.premium_title);
        // Paid state is read once, so a purchase that finishes while the dialog is open does not
        // change what it shows.
        if (PremiumBilling.isPaid(requireContext())) {
            builder.setMessage(R.string.premium_active).setPositiveButton(R.string.ok, null);
        } else {
            builder.setMessage(R.string.premium_message)
                    .setPositiveButton(R.string.premium_buy, (dialog, which) -> {
                        // A false result from purchase shows the premium_unavailable toast; a true
                        // result adds nothing here.
                        if (!PremiumBilling.purchase(requireActivity()))
                            ToastUtils.showToast(requireContext(), R.string.premium_unavailable);
                    })
                    .setNegativeButton(R.string.cancel, null);
        }
        return builder.create();
    }
}
