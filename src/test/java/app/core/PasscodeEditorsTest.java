/*
 * Drives each of the six passcode editor fragments, one per lock style, through the home screen:
 * changing an existing passcode, setting a first passcode that turns the lock on, and filling and
 * clearing the dot indicator. open stores the style, builds MainActivity, taps a row and asserts
 * that EDITORS[style] is the fragment shown. Keys are found by tag with a recursive search, so the
 * same input works across the editors' different layouts, and type also waits out
 * PasscodeKeypad.DELAY_MS so the entered code is submitted. Every loop iteration resets the
 * preferences it depends on before opening the next editor.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bsoft.app.lockscreen.passcode.R;
import com.lorrono.lovelocksreen.activity.MainActivity;
import com.lorrono.lovelocksreen.service.LockScreenService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The editor of each style, opened from the home screen, runs the same steps. */
@RunWith(RobolectricTestRunner.class)
public class PasscodeEditorsTest {
    /**
     * Indexed by the lock style value, 0 to 5, which open checks against the fragment the row
     * shows.
     */
    static final Class<?>[] EDITORS = {ChangePasscodeFragment.class, ChangePasscodeFragment1.class,
            ChangePasscodeFragmentA.class, ChangePasscodeFragment2.class, ChangePasscodeFragment3.class,
            ChangePasscodeFragment4.class};
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by open and read by current.
     */
    MainActivity activity;

    /** Starts the app with the given style and taps a home row; returns the screen then shown. */
    View open(int style, int row) {
        WallpaperPrefs.setLockStyle(style, app);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EDITORS[style], current().getClass());
        return current().getView();
    }

    Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.root_main);
    }

    /** Presses keys by their tag (digits, '<' for delete), then waits out the submit delay. */
    static void type(View root, String keys) {
        press(root, keys);
        // Pressing alone leaves the submit pending; idling for DELAY_MS runs it, and
        // keypadsFillTheIndicatorAndSubmitAfterTheDelay shows it does not fire 50 ms earlier.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PasscodeKeypad.DELAY_MS));
    }

    static void press(View root, String keys) {
        for (char c : keys.toCharArray())
            assertTrue(click(root, c == '<' ? -1 : c - '0'));
    }

    static boolean click(View v, int tag) {
        // Depth-first: the first view whose tag equals the boxed int and that has a click listener
        // gets the click, so views that carry the tag but do not handle taps are skipped.
        if (Integer.valueOf(tag).equals(v.getTag()) && v.hasOnClickListeners())
            return v.performClick();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (click(((ViewGroup) v).getChildAt(i), tag)) return true;
        return false;
    }

    /**
     * Dots at full alpha count as filled; any other alpha counts as empty.
     */
    static int dots(View root) {
        ViewGroup indicator = root.findViewById(R.id.idicator);
        int filled = 0;
        for (int i = 0; i < indicator.getChildCount(); i++)
            if (indicator.getChildAt(i).getAlpha() == 1f) filled++;
        return filled;
    }

    String title(View root) {
        return ((TextView) root.findViewById(R.id.title)).getText().toString();
    }

    boolean vibrated() {
        // The total vibration time is read and then reset, so each call reports only vibration
        // since the previous call; that is why the change loop calls it once first, to clear it.
        boolean v = shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds() > 0;
        org.robolectric.shadows.ShadowVibrator.reset();
        return v;
    }

    @Test
    public void changeThroughEachEditor() {
        for (int style = 0; style < 6; style++) {
            // Restored on every pass because the previous style changed the passcode to 5678.
            WallpaperPrefs.setPasscode("1234", app);
            WallpaperPrefs.setFirstSetup(app, false);
            vibrated();
            View v = open(style, R.id.change_pass_btn);
            String s = "style " + style;
            assertEquals(s, app.getString(R.string.old_pass), title(v));
            // A wrong old code shows a toast, vibrates, clears the dots and stays on the
            // old-passcode step.
            type(v, "1111");
            assertEquals(s, app.getString(R.string.error_old_passcode), ShadowToast.getTextOfLatestToast());
            assertTrue(s, vibrated());
            assertEquals(s, 0, dots(v));
            assertEquals(s, app.getString(R.string.old_pass), title(v));
            type(v, "1234");
            assertEquals(s, app.getString(R.string.new_pass), title(v));
            type(v, "5678");
            assertEquals(s, app.getString(R.string.re_en_pass), title(v));
            // A repeat that does not match goes back to the new-passcode step and leaves the
            // stored passcode unchanged.
            type(v, "5679");
            assertEquals(s, app.getString(R.string.error_new_passcode_not_match), ShadowToast.getTextOfLatestToast());
            assertEquals(s, app.getString(R.string.new_pass), title(v));
            assertEquals(s, "1234", WallpaperPrefs.getPasscode(app));
            // Entering 5678 twice saves it, shows the success toast and returns to HomeFragment.
            type(v, "5678");
            type(v, "5678");
            assertEquals(s, "5678", WallpaperPrefs.getPasscode(app));
            assertEquals(s, app.getString(R.string.msg_change_passcode_successfully), ShadowToast.getTextOfLatestToast());
            assertTrue(s, current() instanceof HomeFragment);
        }
    }

    @Test
    public void firstPasscodeThroughEachEditorTurnsTheLockOn() {
        // Granted so that the enable path is not diverted by the overlay or phone-state checks.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        for (int style = 0; style < 6; style++) {
            // Clearing every preference removes the passcode, so the enable row opens the editor
            // at its new-passcode step instead of toggling the lock.
            WallpaperPrefs.prefs(app).edit().clear().commit();
            View v = open(style, R.id.enalbe_lock_btn);
            String s = "style " + style;
            assertEquals(s, app.getString(R.string.new_pass), title(v));
            assertFalse(s, WallpaperPrefs.isLockScreenEnabled(app));
            type(v, "2468");
            type(v, "2468");
            assertEquals(s, "2468", WallpaperPrefs.getPasscode(app));
            assertTrue(s, WallpaperPrefs.isLockScreenEnabled(app));
            assertTrue(s, current() instanceof HomeFragment);
            // The listener runs once: one start of the service.
            assertEquals(s, LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
            assertNull(s, shadowOf(app).getNextStartedService());
            assertEquals(s, app.getString(R.string.setup_passcode_successfully), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void keypadsFillTheIndicatorAndSubmitAfterTheDelay() {
        for (int style = 0; style < 6; style++) {
            // With prefs cleared there is no old passcode, so the change row starts at the
            // new-passcode step.
            WallpaperPrefs.prefs(app).edit().clear().commit();
            View v = open(style, R.id.change_pass_btn);
            String s = "style " + style;
            press(v, "12");
            assertEquals(s, 2, dots(v));
            press(v, "<");
            assertEquals(s, 1, dots(v));
            press(v, "345");
            assertEquals(s, 4, dots(v));
            // 50 ms short of the delay the step has not advanced; the remaining 50 ms moves it to
            // the re-enter step and clears the dots.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PasscodeKeypad.DELAY_MS - 50));
            assertEquals(s, app.getString(R.string.new_pass), title(v));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            assertEquals(s, app.getString(R.string.re_en_pass), title(v));
            assertEquals(s, 0, dots(v));
        }
    }
}
