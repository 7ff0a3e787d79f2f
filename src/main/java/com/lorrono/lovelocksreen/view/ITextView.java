/*
 * Text view that applies a thin display font from the app assets in each of its three
 * constructors, so views inflated from XML and views created in code look the same.
 */
package com.lorrono.lovelocksreen.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ITextView extends AppCompatTextView {

    public ITextView(Context context) {
        super(context);
        applyFont();
    }

    private void applyFont() {
        // Each instance builds a new Typeface from the asset file.
        Typeface tf = Typeface.createFromAsset(getResources().getAssets(), "fonts/SF-UI-Display-Thin.otf");
        setTypeface(tf);
    }

    public ITextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public ITextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }



}
