/*
 * Inflates the picture-key editor layout and, once the view exists, hands it to setupEditor, which
 * builds a KeyPadBinder over that view and runs the old, new and confirm steps.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bsoft.app.lockscreen.passcode.R;

/** Passcode editor of style 1: the picture keys of KeyPadBinder, steps from BasePasscodeFragment. */
public class ChangePasscodeFragment1 extends BasePasscodeFragment {

    @Override
    public KeypadBase createPresenter() {
        // getView() is non-null here only because setupEditor calls this from onViewCreated, after
        // the layout has been inflated.
        return new KeyPadBinder(getView());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_passcode_picture, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupEditor(view);
    }
}
