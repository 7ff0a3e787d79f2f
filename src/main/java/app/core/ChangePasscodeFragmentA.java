/*
 * Inflates the round-key editor layout and, once it exists, passes it to setupEditor, which builds
 * a PasscodeKeypad over that view and drives the passcode steps.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bsoft.app.lockscreen.passcode.R;

/** Passcode editor of style 2: the round keys of core_circle_keypad, steps from BasePasscodeFragment. */
public class ChangePasscodeFragmentA extends BasePasscodeFragment {

    @Override
    public KeypadBase createPresenter() {
        return new PasscodeKeypad(getView());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_change_passcode_circle, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupEditor(view);
    }
}
