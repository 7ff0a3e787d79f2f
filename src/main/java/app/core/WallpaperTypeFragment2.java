/*
 * Replaces the inherited view with the round-button preview layout and binds that layout with
 * PasscodeKeypad.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bsoft.app.lockscreen.passcode.R;

/** Wallpaper preview of lock style 2: the round buttons of core_circle_keypad. */
public class WallpaperTypeFragment2 extends PreviewPasscodeFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.preview_circle_keypad, container, false);
    }

    @Override
    public KeypadBase createPresenter() {
        // getView is null until onCreateView returns, so this sees the inflated layout only when
        // it is called after that.
        return new PasscodeKeypad(getView());
    }
}
