package app.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bsoft.app.lockscreen.passcode.R;

/**
 * A passcode editor. It asks for the old passcode first when one is stored, then the new one, then
 * the confirmation, and reports the saved passcode to its listener once.
 */
public abstract class PasscodeFragment extends BaseFragment {
    public int step = PasscodeModes.MODE_OLD;
    public String newPasscode;
    public PasscodeListener passcodeListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        step = WallpaperPrefs.getPasscode(context) == null ? PasscodeModes.MODE_NEW : PasscodeModes.MODE_OLD;
    }

    /** The success message: the first-setup one the first time a passcode is saved. */
    public void showSavedMessage() {
        if (WallpaperPrefs.isFirstSetup(requireContext())) {
            ToastUtils.showSuccess(requireContext(), R.string.setup_passcode_successfully);
            WallpaperPrefs.setFirstSetup(requireContext(), false);
        } else
            ToastUtils.showSuccess(requireContext(), R.string.msg_change_passcode_successfully);
    }

    public void setListener(PasscodeListener listener) {
        this.passcodeListener = listener;
    }

    public abstract void setStep(int step);

    public interface PasscodeListener {
        void onPasscodeSet(String passcode);
    }
}
