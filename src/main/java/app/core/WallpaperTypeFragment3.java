/*
 * Replaces the inherited view with the heart-button preview layout and binds that layout with
 * LoveKeypad.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bsoft.app.lockscreen.passcode.R;

/** Wallpaper preview of lock style 3: the heart buttons of core_love_layout. */
public class WallpaperTypeFragment3 extends PreviewPasscodeFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, the fragment manager, not this call, adds the view to the
        // container.
        return inflater.inflate(R.layout.preview_love_layout, container, false);
    }

    @Override
    public KeypadBase createPresenter() {
        return new LoveKeypad(getView());
    }
}
