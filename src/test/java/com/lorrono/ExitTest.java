/*
 * Checks MainActivity's back handling: on the home screen back opens an exit dialog that neither
 * back nor an outside tap can close, and its positive button finishes the activity; on any other
 * screen back pops to HomeFragment with no dialog.
 */
package com.lorrono;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.bsoft.app.lockscreen.passcode.R;
import com.lorrono.lovelocksreen.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.HomeFragment;
import app.core.StyleChooserFragment;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    @Test
    public void backOnHomeAsksToExitAndExitFinishes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back only opens the dialog; the activity keeps running until the user confirms.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // Not cancelable: back and an outside tap leave it open.
        assertFalse(shadowOf((Dialog) dialog).isCancelable());
        assertFalse(shadowOf((Dialog) dialog).isCancelableOnTouchOutside());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the positive button posts before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backElsewherePopsTheScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.style_pass_btn).performClick();
        // Idling commits the transaction that shows the style chooser.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.root_main) instanceof StyleChooserFragment);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.root_main) instanceof HomeFragment);
        // No dialog was shown in this test, so back on a non-home screen asks nothing.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }
}
