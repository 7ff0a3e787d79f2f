/*
 * Runs a three-step passcode change. Step 1 checks the entry against the stored passcode, step 2
 * takes the new passcode, and step 3 asks for it again and saves it if both entries match. The
 * PasscodeKeypad1 presenter reports each finished entry through onPasscodeEntered, which goes to
 * handleInput and then to processPasscode. processPasscode moves between steps with setStep, and
 * setStep clears the keypad and retitles the screen. The step, newPasscode and passcodeListener
 * fields are inherited from BasePasscodeFragment, and onViewCreated must build the presenter
 * before any setStep call.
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

public class ChangePasscodeFragment3 extends BasePasscodeFragment {

    public TextView titleView;
    public PasscodeKeypad1 presenter;
    public Toolbar toolbar;


    /**
     * Loads a banner ad into the ad_view container, using the unit id from the admob_banner_id
     * string resource.
     */
    private void setupAds(View view) {
        FrameLayout adContainer = view.findViewById(R.id.ad_view);
        BannerAdHelper.create(requireActivity(), adContainer)
                .withAdUnitId(getString(R.string.admob_banner_id))
                .load();
    }


    /**
     * Dereferences presenter, so it can only be called after onViewCreated has built the
     * presenter; calling it earlier throws NullPointerException.
     */
    @Override
    public void setStep(int step) {
        this.step = step;
        presenter.clearInput();
        updateTitle();
    }


    /**
     * Builds the keypad from getView(), so it returns a usable presenter only after onCreateView
     * has returned a view.
     */
    @Override
    public KeypadBase createPresenter() {
        return new PasscodeKeypad1(getView());
    }

    /**
     * Step values other than 1, 2 and 3 leave the current title text unchanged.
     */
    private void updateTitle() {
        switch (step) {
            case 1:
                titleView.setText(R.string.old_pass);
                break;
            case 2:
                titleView.setText(R.string.new_pass);
                break;
            case 3:
                titleView.setText(R.string.re_en_pass);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.change_passcode_love_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar = view.findViewById(R.id.toolbar);

        // Tapping the toolbar leaves the flow through the back stack, so nothing entered so far is
        // saved.
        toolbar.setOnClickListener(v -> {
            if (getFragmentManager() != null) {
                getFragmentManager().popBackStack();
            }
        });
        titleView = view.findViewById(R.id.title);

        presenter = (PasscodeKeypad1) createPresenter();
        // Only onPasscodeEntered acts; the correct, wrong and key-press callbacks are deliberately
        // empty for this screen.
        presenter.setKeypadListener(new KeypadBase.KeypadListener() {
            @Override
            public void onPasscodeCorrect(String passcode) {
            }

            @Override
            public void onPasscodeEntered(String passcode) {
                handleInput(ChangePasscodeFragment3.this, passcode);
            }

            @Override
            public void onKeyPressed(int key) {

            }

            @Override
            public void onPasscodeWrong(String passcode) {

            }
        });

        // Titles the screen for whatever step value the fragment already holds when its view is
        // created.
        updateTitle();
        setupAds(view);



    }

    /**
     * Worked example with stored "1111": step 1 entry "1111" moves to step 2; then "1234" is kept
     * and step 3 starts; a second "1234" saves, while "1243" sends the user back to step 2. Steps
     * 1 and 3 compare trimmed input, but step 2 stores the entry untrimmed.
     */
    private void processPasscode(String code) {

        switch (step) {
            case 1:// xac nhan pass cu

                String oldCode = WallpaperPrefs.getPasscode(requireContext());
                if (code.trim().equals(oldCode)) {
                    // nhap pass cu dung
                    // nhap pass moi
                    setStep(2);
                } else {
                    ToastUtils.vibrate(requireContext());
                    ToastUtils.showError(requireContext(), R.string.error_old_passcode);
                    // On a wrong old passcode the step stays at 1 and only the keypad is cleared
                    // for another try.
                    presenter.clearInput();
                }
                break;
            case 2: // nhap pass moi lan 1
                newPasscode = code;
                setStep(3);
                break;
            case 3: // nhap passcode lan 2
                if (code.trim().equals(newPasscode)) {
                    // setup thanh cong
                    WallpaperPrefs.setPasscode(code, requireContext());
                    // The screen is popped before the listener is notified; clearing the listener
                    // afterwards makes it fire at most once per fragment.
                    if(null != getFragmentManager())
                        getFragmentManager().popBackStack();
                    if (null != passcodeListener) {
                        passcodeListener.onPasscodeSet(code);
                        passcodeListener = null;
                    }
                    showSavedMessage();
                } else {
                    ToastUtils.vibrate(requireContext());
                    ToastUtils.showError(requireContext(), R.string.error_new_passcode_not_match);
                    // A mismatch restarts at step 2 rather than step 3, so both copies of the new
                    // passcode must be entered again.
                    setStep(2);
                }
                break;
        }
    }


    /**
     * Static entry point that lets the anonymous keypad listener reach the private
     * processPasscode.
     */
    public static void handleInput(ChangePasscodeFragment3 fragment, String input) {
        fragment.processPasscode(input);
    }
}
