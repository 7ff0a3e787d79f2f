package app.core;

import android.content.Context;

import androidx.annotation.NonNull;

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

    public void setListener(PasscodeListener listener) {
        this.passcodeListener = listener;
    }

    public abstract void setStep(int step);

    public interface PasscodeListener {
        void onPasscodeSet(String passcode);
    }
}
