package app.core;

import android.view.View;

/** The heart keypad in change_passcode_love_layout, used by the style 4 editor. */
public class PasscodeKeypad1 extends LoveKeypad {
    public PasscodeKeypad1(View view) {
        super(view);
    }
}
