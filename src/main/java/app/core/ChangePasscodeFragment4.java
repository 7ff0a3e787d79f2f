/*
 * Inflates the classic editor layout and, once it exists, passes it to setupEditor, which builds a
 * ClassicKeypad over that view and drives the passcode steps.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bsoft.app.lockscreen.passcode.R;

/** Passcode editor of style 5: the classic keys over the blurred wallpaper, steps from BasePasscodeFragment. */
public class ChangePasscodeFragment4 extends BasePasscodeFragment {

    @Override
    public KeypadBase createPresenter() {
        // The blurred wallpaper appears only if this layout holds a view with id background, since
        // KeypadBase calls loadWallpaper only when it finds one.
        return new ClassicKeypad(getView());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_passcode_classic, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupEditor(view);
    }
}
