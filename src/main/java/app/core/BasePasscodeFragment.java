package app.core;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bsoft.app.lockscreen.passcode.R;

/**
 * Editors that share the three-step flow of PasscodeFragment. An editor that calls setupEditor
 * from onViewCreated gets the toolbar (back), the step title, the banner and the keypad made by
 * createPresenter, whose full entries run the steps in onStepEntered.
 */
public abstract class BasePasscodeFragment extends PasscodeFragment {
    public KeypadBase keypad;
    public TextView stepTitle;

    public void setupEditor(View view) {
        view.findViewById(R.id.toolbar).setOnClickListener(v -> {
            if (getFragmentManager() != null)
                getFragmentManager().popBackStack();
        });
        stepTitle = view.findViewById(R.id.title);
        // Made here because createPresenter reads getView(), which exists once the view is created.
        keypad = createPresenter();
        keypad.setKeypadListener(new KeypadBase.KeypadListener() {
            @Override
            public void onKeyPressed(int key) {
            }

            @Override
            public void onPasscodeEntered(String passcode) {
                onStepEntered(passcode);
            }

            @Override
            public void onPasscodeCorrect(String passcode) {
            }

            @Override
            public void onPasscodeWrong(String passcode) {
            }
        });
        showStepTitle();
        FrameLayout bannerContainer = view.findViewById(R.id.ad_view);
        BannerAdHelper.with(requireActivity(), bannerContainer)
                .setAdUnitId(getString(R.string.admob_banner_id))
                .load();
    }

    @Override
    public void setStep(int step) {
        this.step = step;
        // Each step starts with an empty entry.
        keypad.clearInput();
        showStepTitle();
    }

    public void showStepTitle() {
        switch (step) {
            case 1:
                stepTitle.setText(R.string.old_pass);
                break;
            case 2:
                stepTitle.setText(R.string.new_pass);
                break;
            case 3:
                stepTitle.setText(R.string.re_en_pass);
                break;
        }
    }

    /** Step 1 checks the old passcode, step 2 takes the new one, step 3 confirms and saves it. */
    public void onStepEntered(String code) {
        switch (step) {
            case 1:
                if (code.trim().equals(WallpaperPrefs.getPasscode(requireContext()))) {
                    setStep(2);
                } else {
                    ToastUtils.vibrate(requireContext());
                    ToastUtils.showError(requireContext(), R.string.error_old_passcode);
                    keypad.clearInput();
                }
                break;
            case 2:
                newPasscode = code;
                setStep(3);
                break;
            case 3:
                if (code.trim().equals(newPasscode)) {
                    WallpaperPrefs.setPasscode(code, requireContext());
                    if (getFragmentManager() != null)
                        getFragmentManager().popBackStack();
                    if (passcodeListener != null) {
                        passcodeListener.onPasscodeSet(code);
                        // Cleared so the listener is called once.
                        passcodeListener = null;
                    }
                    showSavedMessage();
                } else {
                    ToastUtils.vibrate(requireContext());
                    ToastUtils.showError(requireContext(), R.string.error_new_passcode_not_match);
                    // Back to the new-code step: both entries are typed again.
                    setStep(2);
                }
                break;
        }
    }
}
