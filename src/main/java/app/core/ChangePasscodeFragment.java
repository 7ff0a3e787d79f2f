/*
 * Runs a three-step passcode change screen: the user enters the old passcode, then a new one, then
 * repeats it. The keypad presenter reports each finished entry through onPasscodeEntered. That
 * method checks the entry against the step held in the base class and moves the step forward or
 * back through setStep, which clears the keypad and refreshes the title. On a confirmed match, the
 * new passcode is saved, the screen pops itself and the listener is told once.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.bsoft.app.lockscreen.passcode.R;

public class ChangePasscodeFragment extends BasePasscodeFragment {
    public static final long FADE_DURATION_MS = 200;
    public StringBuilder passcodeBuilder = new StringBuilder();

    public PasscodeKeypad2 presenter;
    public Toolbar toolbar;
    public TextView titleView;

    private void updateTitle() {
        int i = step;
        // Step values outside 1 to 3 leave the title unchanged.
        if (i != 1) {
            if (i == 2) {
                titleView.setText(R.string.new_pass);
            } else if (i == 3) {
                titleView.setText(R.string.re_en_pass);
            }
        } else {
            titleView.setText(R.string.old_pass);
        }
    }

    @Override
    public KeypadBase createPresenter() {
        return new PasscodeKeypad2(getView());
    }

    @Override
    public void setStep(int status) {
        step = status;
        // presenter is created in onViewCreated, so setStep must not run before the view exists.
        presenter.clearInput();
        updateTitle();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_passcode_picture, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbar = view.findViewById(R.id.toolbar);
        // Tapping anywhere on the toolbar pops this fragment off the back stack, but only if a
        // fragment manager is attached.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getFragmentManager() != null)
                    getFragmentManager().popBackStack();
            }
        });

        titleView = view.findViewById(R.id.title);

        // Created here because createPresenter reads getView(), which exists only once the view has
        // been created.
        presenter = (PasscodeKeypad2) createPresenter();

        presenter.setListener(new PasscodeKeypad.KeypadListener() {
            @Override
            public void onKeyPressed(int key) {
            }

            @Override
            public void onPasscodeCorrect(String passcode) {
            }

            @Override
            public void onPasscodeWrong(String passcode) {
            }

            @Override
            public void onPasscodeEntered(String passcode) {
                ChangePasscodeFragment.this.onPasscodeEntered(passcode);
            }
        });
        updateTitle();
        setupAds(view);
    }

    private void setupAds(View view) {
        // Loads a banner into the ad_view container using the app's banner unit id.
        FrameLayout bannerContainer = view.findViewById(R.id.ad_view);

        BannerAdHelper.with(requireActivity(), bannerContainer)
                .setAdUnitId(getString(R.string.admob_banner_id))
                .load();
    }

    // Step 1 checks the old passcode, step 2 takes the new one, step 3 confirms it.
    private void onPasscodeEntered(String code) {
        passcodeBuilder = new StringBuilder();
        switch (step) {
            case 1:
                String oldCode = WallpaperPrefs.getPasscode(requireContext());
                // The entry is trimmed before the comparison but the stored value is not; a wrong
                // entry stays on step 1 and clears the keypad.
                if (code.trim().equals(oldCode)) {
                    setStep(2);
                } else {
                    ToastUtils.vibrate(requireContext());
                    ToastUtils.showError(getActivity(), R.string.error_old_passcode);
                    presenter.clearInput();
                }
                break;
            case 2:
                // The first new entry is kept as typed in the base-class field and compared in
                // step 3.
                newPasscode = code;
                setStep(3);
                break;
            case 3:
                // A match saves the entry, closes the screen and reports success; a mismatch sends
                // the user back to step 2 to choose again.
                if (code.trim().equals(newPasscode)) {
                    WallpaperPrefs.setPasscode(code, requireContext());
                    if (getFragmentManager() != null)
                        getFragmentManager().popBackStack();
                    if (passcodeListener != null) {
                        passcodeListener.onPasscodeSet(code);
                        // The listener is cleared after one call, so a later success does not
                        // notify it again.
                        passcodeListener = null;
                    }
                    // The first-setup flag picks which success message is shown and is turned off
                    // after the first success.
                    if (WallpaperPrefs.isFirstSetup(requireContext())) {
                        ToastUtils.showSuccess(getActivity(), R.string.setup_passcode_successfully);
                        WallpaperPrefs.setFirstSetup(requireContext(), false);
                    } else
                        ToastUtils.showSuccess(getActivity(), R.string.msg_change_passcode_successfully);
                } else {
                    ToastUtils.vibrate(requireContext());
                    ToastUtils.showError(getActivity(), R.string.error_new_passcode_not_match);
                    setStep(2);
                }
                break;
        }
    }
}
