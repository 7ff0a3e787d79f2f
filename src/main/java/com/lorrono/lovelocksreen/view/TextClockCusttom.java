/*
 * A TextClock that sets the typeface returned by Fonts.getTypeface for an asset font path in each
 * of its four constructors, so every way of creating it ends up with that font.
 */
package com.lorrono.lovelocksreen.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextClock;

import androidx.annotation.RequiresApi;
import app.core.Fonts;

/**
 * TextClock was added in API 17 (JELLY_BEAN_MR1), hence the annotation on the class.
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
public class TextClockCusttom extends TextClock {
    public TextClockCusttom(Context context) {
        super(context);
        applyFont(context);
    }

    private void applyFont(Context context) {
        Typeface font = Fonts.getTypeface("fonts/colabthi.otf", context);
        setTypeface(font);
    }

    public TextClockCusttom(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public TextClockCusttom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context);
    }

    /**
     * The four-argument View constructor exists only from API 21, so calling it on older devices
     * fails. The lint warning for this is suppressed here.
     */
    @SuppressLint("NewApi")
    public TextClockCusttom(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyFont(context);
    }
}
