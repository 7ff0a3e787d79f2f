package app.core;

import android.view.View;

/** The keypad of fragment_change_passcode, the style 3 editor. */
public class ChangePasscodeKeypad extends LoveKeypad {
    public ChangePasscodeKeypad(View view) {
        super(view);
    }
}
