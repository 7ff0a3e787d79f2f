/*
 * Drives LockScreenActivity with passcode 1397 across lock styles. Digit keys fill the indicator
 * dots, the delete key removes them, sound-on presses are counted by a shadow, a wrong fourth
 * digit vibrates and clears, and the right code finishes the activity. In slide mode a two-page
 * pager, the unlock and close commands sent through LockScreenService, and a quick-control panel
 * dragged up from the bottom edge are covered. The tests share the static click count and the
 * LocalBroadcastManager singleton, which are reset, and the lock controllers, which are destroyed
 * after each test.
 */
package com.lorrono.lovelocksreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bsoft.app.lockscreen.passcode.R;
import com.lorrono.lovelocksreen.activity.LockScreenActivity;
import com.lorrono.lovelocksreen.service.LockScreenService;
import com.lorrono.lovelocksreen.view.KeyPadView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.romainpiel.shimmer.ShimmerTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowVibrator;

import app.core.TestPictures;
import app.core.WallpaperPrefs;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LockScreenActivityTest.KeyClickShadow.class)
public class LockScreenActivityTest {
    /** Counts the key clicks the keypads play. */
    @Implements(AudioManager.class)
    public static class KeyClickShadow extends ShadowAudioManager {
        /**
         * Static, so each test resets it before counting.
         */
        static int clicks;

        @Implementation
        protected void playSoundEffect(int effect) {
            // Every sound effect counts, whatever its type.
            clicks++;
        }
    }

    final Application app = RuntimeEnvironment.getApplication();
    final List<ActivityController<LockScreenActivity>> started = new ArrayList<>();

    /** LocalBroadcastManager keeps the first test's application for good: give each test its own. */
    @Before
    public void freshBroadcastManager() throws Exception {
        // The singleton field is cleared by reflection so the next getInstance builds one bound to
        // this test's application.
        java.lang.reflect.Field f = LocalBroadcastManager.class.getDeclaredField("mInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** The command receivers live in one process-wide LocalBroadcastManager: unregister them. */
    @After
    public void destroyLocks() {
        // Destroying each lock also detaches its overlay, as destroyedLockRemovesItsOverlay
        // checks.
        for (ActivityController<LockScreenActivity> c : started)
            c.destroy();
        ImageLoader.getInstance().destroy();
    }

    LockScreenActivity lock(int style, boolean slide) {
        // 1397 is the correct code; the tests enter 1398 as the wrong one.
        WallpaperPrefs.setPasscode("1397", app);
        WallpaperPrefs.setLockStyle(style, app);
        WallpaperPrefs.setSlideUnlock(slide, app);
        started.add(Robolectric.buildActivity(LockScreenActivity.class).setup());
        LockScreenActivity a = started.get(started.size() - 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static void press(LockScreenActivity a, int... keys) {
        for (int k : keys)
            a.passcodeLayout.findViewWithTag(k).performClick();
        // Idling 400 ms lets delayed work after a press, such as clearing a wrong code, run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
    }

    /** The indicator's filled dots. */
    static int dots(LockScreenActivity a) {
        ViewGroup row = (ViewGroup) a.findViewById(R.id.idicator);
        int lit = 0;
        for (int i = 0; i < row.getChildCount(); i++)
            if (row.getChildAt(i).getAlpha() == 1f) lit++;
        return lit;
    }

    @Test
    public void wrongCodeVibratesAndClearsAndKeysWork() {
        // Style 0 is the KeyPadView keypad, style 2 the Button keypad: the two key handlers.
        ShadowVibrator vibrator = shadowOf((Vibrator) app.getSystemService(Application.VIBRATOR_SERVICE));
        for (int style : new int[]{0, 2}) {
            LockScreenActivity a = lock(style, false);
            View del = a.findViewById(R.id.del_btn);
            // The delete key is hidden while nothing has been entered.
            assertEquals(View.INVISIBLE, del.getVisibility());
            WallpaperPrefs.setSoundOn(true, app);
            KeyClickShadow.clicks = 0;
            // The vibrator shadow's state is static, so it is reset for each style.
            ShadowVibrator.reset();
            press(a, 1, 3);
            assertEquals(2, dots(a));
            assertEquals(View.VISIBLE, del.getVisibility());
            // Two digits with sound on give two clicks.
            assertEquals(2, KeyClickShadow.clicks);
            press(a, -1);
            assertEquals(1, dots(a));
            press(a, -1);
            assertEquals(0, dots(a));
            assertEquals(View.INVISIBLE, del.getVisibility());
            WallpaperPrefs.setSoundOn(false, app);
            // With sound off, three correct digits make no sound and no vibration yet.
            press(a, 1, 3, 9);
            assertEquals(0, vibrator.getMilliseconds());
            press(a, 8);
            // The count stays at 4, two digits plus two deletes from sound-on presses, so
            // sound-off presses add none.
            assertEquals(4, KeyClickShadow.clicks);
            // The wrong fourth digit vibrates for 200 ms and clears the dots, while the lock stays
            // shown.
            assertEquals(200, vibrator.getMilliseconds());
            assertEquals(0, dots(a));
            assertTrue(a.lockView.isAttachedToWindow());
            assertFalse(a.isFinishing());
            press(a, 1, 3, 9, 7);
            // The correct code finishes the activity.
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void slideModeCommands() {
        LockScreenActivity a = lock(3, true);
        // Slide mode has two pages and opens on page 1, the slide page; page 0 holds the passcode.
        assertEquals(2, a.viewPager.getAdapter().getCount());
        assertEquals(1, a.viewPager.getCurrentItem());
        View slide = a.slideToUnlockView;
        TextView date = slide.findViewById(R.id.datetime_layout).findViewById(R.id.tv_date);
        assertFalse(date.getText().toString().isEmpty());
        assertNotNull(slide.findViewById(R.id.tv_time));
        assertEquals(app.getString(R.string.slide_to_unlock), ((ShimmerTextView) slide.findViewById(R.id.shimmer_tv)).getText().toString());
        assertNotNull(a.passcodeView.backgroundView.getDrawable());
        // The activity-wide lookup finds a tv_date showing the enter-pin prompt, not the date on
        // the slide page.
        assertEquals(app.getString(R.string.enter_pin), ((TextView) a.findViewById(R.id.tv_date)).getText().toString());

        a.viewPager.setCurrentItem(0);
        press(a, 1, 3);
        // The unlock command returns the pager to the slide page and drops the two entered digits.
        LockScreenService.sendCommand(app, LockScreenActivity.COMMAND_UNLOCK);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, a.viewPager.getCurrentItem());
        assertEquals(0, dots(a));

        // The close command detaches the overlay and finishes the activity.
        LockScreenService.sendCommand(app, LockScreenActivity.COMMAND_CLOSE);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.lockView.isAttachedToWindow());
        assertTrue(a.isFinishing());
    }

    @Test
    public void destroyedLockRemovesItsOverlay() {
        LockScreenActivity a = lock(2, false);
        // The controller is taken out of the list so @After does not destroy it a second time.
        started.remove(started.size() - 1).destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.lockView.isAttachedToWindow());
    }

    @Test
    public void pictureKeyDigitsHideAfterTheDelay() {
        LockScreenActivity a = lock(0, false);
        KeyPadView key = a.passcodeLayout.findViewWithTag(5);
        press(a, 1);
        // Pressing key 1 also shows the digit on key 5.
        assertTrue(key.showNumber);
        // After KeyPadView.DELAY_MILLIS the digits hide again.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(KeyPadView.DELAY_MILLIS));
        assertFalse(key.showNumber);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void style5BlursEachNewWallpaper() throws Exception {
        for (int color : new int[]{Color.RED, Color.BLUE}) {
            // Each colour gets its own file name, so the stored wallpaper path changes every
            // round.
            WallpaperPrefs.setWallpaper(TestPictures.image(app, "wall" + color + ".png", 60, 100, color).toString(), app);
            lock(5, false);
            // The first lock blurs the wallpaper off the main thread; the test waits until a
            // blurred path is stored.
            TestPictures.await(() -> WallpaperPrefs.getBlurredPath(app) != null);
            // A second lock shows the blurred picture, whose centre is blue-dominant only in the
            // blue round.
            Bitmap shown = ((BitmapDrawable) lock(5, false).passcodeView.backgroundView.getDrawable()).getBitmap();
            int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
            assertEquals(color == Color.BLUE, Color.blue(pixel) > Color.red(pixel));
        }
    }

    static void drag(LockScreenActivity a, float... ys) {
        for (int i = 0; i < ys.length; i++) {
            // The first point is a down, the last an up and any between are moves, all at x = 50.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            long now = SystemClock.uptimeMillis();
            a.slideToUnlockView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 50, ys[i], 0));
        }
        // Idling 300 ms lets the panel finish settling after release.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    }

    @Test
    public void dragUpOpensQuickControlAndShortDragCloses() {
        LockScreenActivity a = lock(5, true);
        View panel = a.quickControlView;
        // The panel parks at screenHeight and opens to screenHeight minus its height.
        int bottom = a.screenHeight, open = bottom - a.quickControlHeight;
        assertTrue(a.quickControlHeight > 0);
        assertEquals(bottom, panel.getY(), 0);
        // Past a quarter of the panel: it opens fully on release.
        drag(a, bottom - 5, bottom - 40, bottom - 60, bottom - 60);
        assertEquals(open, panel.getY(), 0);
        // Dragged back down from the open position: it closes and parks below the edge.
        drag(a, open + 10, open + 30, open + 30);
        assertEquals(bottom, panel.getY(), 0);
        // A drag shorter than a quarter of the panel falls back.
        drag(a, bottom - 5, bottom - 15, bottom - 15);
        assertEquals(bottom, panel.getY(), 0);
        // Turning to the passcode page closes an open panel.
        drag(a, bottom - 5, bottom - 40, bottom - 60, bottom - 60);
        // Turning to the passcode page closes the panel that was just opened.
        a.viewPager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertEquals(bottom, panel.getY(), 0);
    }
}
