/*
 * Fragment for changing the lock passcode in three steps: confirm the old passcode, enter a new
 * one, then enter it again. onViewCreated builds the ChangePasscodeKeypad presenter, whose
 * entered-passcode callback sends each full entry to onPasscodeEntered. That method checks the
 * entry against the stored passcode or the held new passcode and moves between steps through
 * setStep, which clears the input and refreshes the title. When step 3 matches, the passcode is
 * saved, the back stack is popped and the listener is notified once.
 */
package app.core;

import androidx.annotation.Nullable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bsoft.app.lockscreen.passcode.R;

public class ChangePasscodeFragment2 extends PasscodeFragment
{
    public PreferenceHelper preferenceHelper = null;
    public TextView titleText;
    public Toolbar toolbar;
    public ChangePasscodeKeypad presenter;
    /**
     * Loads a banner into the R.id.ad_view container using the unit id from resources;
     * requireActivity throws if the fragment is not attached to an activity.
     */
    private void setupAdBanner(View view) {
        FrameLayout adContainer = view.findViewById(R.id.ad_view);
        BannerAdHelper.create(requireActivity(), adContainer)
                .setAdUnitId(getString(R.string.admob_banner_id))
                .load();
    }

    @Override
    public KeypadBase createPresenter() {
        // Builds the keypad on getView() rather than on a passed view, so it must be called once
        // the fragment's view exists, as onViewCreated does.
        return new ChangePasscodeKeypad(getView());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_change_passcode, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        preferenceHelper = PreferenceHelper.getInstance(getContext());

        titleText = view.findViewById(R.id.title);
        // The cast holds only while createPresenter returns a ChangePasscodeKeypad; a subclass
        // returning another KeypadBase would fail here.
        presenter = (ChangePasscodeKeypad) createPresenter();
        // Set up listener for passcode entry
        presenter.setKeypadListener(new KeypadBase.KeypadListener() {
            @Override
            public void onPasscodeCorrect(String passcode) {
                // Not used
            }

            @Override
            public void onPasscodeEntered(String passcode) {
                ChangePasscodeFragment2.this.onPasscodeEntered(passcode);
            }

            @Override
            public void onKeyPressed(int key) {
                
            }

            @Override
            public void onPasscodeWrong(String passcode) {
                
            }
        });
        // Sets the title for the step held by the base class; a step outside 1 to 3 leaves the
        // layout's own title text.
        updateTitle();
        toolbar = view.findViewById(R.id.toolbar);
        // Tapping anywhere on the toolbar acts as back; getFragmentManager returns null once the
        // fragment is detached, hence the check.
        toolbar.setOnClickListener((View v) -> {
            if (getFragmentManager() != null) {
                getFragmentManager().popBackStack();
            }
        });

        // Load banner ad
        setupAdBanner(view);

    }


    @Override
    public void setStep(int mode) {
        this.step = mode;
        presenter.clearInput();
        updateTitle();
    }

    private void updateTitle() {
        switch (this.step) {
            case 1:
                titleText.setText(R.string.old_pass);
                break;
            case 2:
                titleText.setText(R.string.new_pass);
                break;
            case 3:
                titleText.setText(R.string.re_en_pass);
                break;
        }
    }

    private void onPasscodeEntered(String code) {
        switch (this.step) {
            case 1:
                // If no passcode is stored, oldPass is null, equals returns false and the entry
                // counts as wrong.
                String oldPass = WallpaperPrefs.getPasscode(requireContext());
                if (code.trim().equals(oldPass)) {
                    // Old passcode correct - move to new passcode entry
                    setStep(2);
                } else {
                    // Wrong passcode
                    ToastUtils.vibrate(getActivity());
                    ToastUtils.showError(getActivity(), getString(R.string.error_old_passcode));
                    // The step stays at 1, so the user can retry; nothing in this method limits
                    // the attempts.
                    presenter.clearInput();
                }
                break;
            case 2:
                // Save new passcode temporarily and move to repeat mode
                this.newPasscode = code;
                setStep(3);
                break;
            case 3:
                // The entry is trimmed but the stored newPasscode is compared untrimmed.
                if (code.trim().equals(this.newPasscode)) {
                    // Passcodes match - save new passcode
                    WallpaperPrefs.setPasscode(code, requireContext());
                    showSavedMessage();
                    // popBackStack is asynchronous, so the listener below still runs within this
                    // call.
                    getFragmentManager().popBackStack();
                    if (passcodeListener != null) {
                        passcodeListener.onPasscodeSet(code);
                        // Clearing the listener makes the notification fire at most once.
                        passcodeListener = null;
                    }
                } else {
                    // Error - passcodes don't match
                    ToastUtils.vibrate(getActivity());
                    ToastUtils.showError(getActivity(), getString(R.string.error_new_passcode_not_match));
                    // A mismatch returns to mode 2, not mode 1, so the old passcode need not be
                    // entered again; the next entry overwrites newPasscode.
                    setStep(2);
                }
                break;
        }
    }
}
