package app.core;

import android.view.View;

/** Lock style 5: the ten-button keypad of core_passcode_layout_classic over the blurred wallpaper. */
public class ClassicKeypad extends PasscodeKeypad {
    public ClassicKeypad(View view) {
        super(view);
    }

    public ClassicKeypad(View view, boolean vibrate) {
        super(view, vibrate);
    }

    @Override
    public void loadWallpaper() {
        setBlurredWallpaper(wallpaperView, false);
    }
}
