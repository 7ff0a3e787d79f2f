/*
 * Tracks the typed digits in count and dims or lights the child views of one ViewGroup to match.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

/** The row of dots above a keypad: one dot fills for each digit typed. */
public class PasscodeIndicator {
    public static final float EMPTY_ALPHA = 0.3f;
    public final ViewGroup dots;
    public int count = 0;

    public PasscodeIndicator(View view) {
        dots = (ViewGroup) view;
        reset();
    }

    /**
     * count keeps rising past the last dot. For example, a fifth digit on four dots changes no
     * dot, so removeDot stays in step with the entry.
     */
    public void addDot() {
        if (count < dots.getChildCount())
            dots.getChildAt(count).setAlpha(1f);
        count++;
    }

    /**
     * Removing at zero does nothing, so count never goes negative.
     */
    public void removeDot() {
        if (count == 0)
            return;
        count--;
        if (count < dots.getChildCount())
            dots.getChildAt(count).setAlpha(EMPTY_ALPHA);
    }

    public void reset() {
        count = 0;
        for (int i = 0; i < dots.getChildCount(); i++)
            dots.getChildAt(i).setAlpha(EMPTY_ALPHA);
    }
}
