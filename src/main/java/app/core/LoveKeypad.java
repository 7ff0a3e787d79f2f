package app.core;

import android.view.View;

/** Lock style 3: the ten-button keypad of core_love_layout, with heart-shaped keys. */
public class LoveKeypad extends PasscodeKeypad {
    public LoveKeypad(View view) {
        super(view);
    }

    public LoveKeypad(View view, boolean vibrate) {
        super(view, vibrate);
    }
}
