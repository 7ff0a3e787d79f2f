/*
 * Robolectric tests of the lock-screen service. A service built with only create() is enough for a
 * screen-off broadcast to start LockScreenActivity. The keypad class shown depends on the stored
 * lock style, and typing the stored passcode removes the lock view and finishes the activity.
 * Other tests cover the foreground notification and its start and stop actions, how telephony call
 * states pause and restore the lock, and a boot receiver that starts nothing. Each test reads what
 * the service did from Robolectric's record of started activities.
 */
package com.lorrono.lovelocksreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bsoft.app.lockscreen.passcode.R;
import com.lorrono.lovelocksreen.activity.LockScreenActivity;
import com.lorrono.lovelocksreen.activity.MainActivity;
import com.lorrono.lovelocksreen.receiver.BootReceiver;
import com.lorrono.lovelocksreen.service.LockScreenService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import app.core.ClassicKeypad;
import app.core.KeyPadBinder;
import app.core.KeyPadItemHolder;
import app.core.LoveKeypad;
import app.core.PasscodeKeypad;
import app.core.PasscodeKeypad2;
import app.core.WallpaperPrefs;

@RunWith(RobolectricTestRunner.class)
public class LockScreenServiceTest {
    /**
     * Indexed by lock style: the first test sets style n and expects KEYPADS[n], so the order here
     * must match the service's style numbering for 0 to 5.
     */
    static final Class<?>[] KEYPADS = {PasscodeKeypad2.class, KeyPadBinder.class, PasscodeKeypad.class,
            LoveKeypad.class, KeyPadItemHolder.class, ClassicKeypad.class};
    final Application app = RuntimeEnvironment.getApplication();

    /** LocalBroadcastManager keeps the first test's application for good: give each test its own. */
    @Before
    public void freshBroadcastManager() throws Exception {
        // If the library renames this field, getDeclaredField throws NoSuchFieldException and
        // every test fails in setup. Clearing it makes the next getInstance build a manager for
        // the current application.
        java.lang.reflect.Field f = LocalBroadcastManager.class.getDeclaredField("mInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Takes the lock screen the service asked for and starts it. */
    ActivityController<LockScreenActivity> nextLock() {
        // Takes the oldest unconsumed start; if the service started nothing this is null and the
        // next line throws a NullPointerException.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LockScreenActivity.class.getName(), started.getComponent().getClassName());
        // Drops any further starts so each loop round or step sees only the starts it caused.
        shadowOf(app).clearNextStartedActivities();
        // Builds the activity from the service's own intent, so any extras it set reach the
        // activity.
        return Robolectric.buildActivity(LockScreenActivity.class, started).setup();
    }

    static void type(LockScreenActivity a, String code) {
        for (char c : code.toCharArray())
            a.passcodeLayout.findViewWithTag(c - '0').performClick();
        // Runs main-looper work posted up to 400 ms ahead, so anything the activity delays after
        // the last key is done before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
    }

    void screenOff() {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // The broadcast reaches the service's receiver through the main looper, so idle() is what
        // lets the lock activity start before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void screenOffShowsLockOfStoredStyleAndRightCodeUnlocks() {
        WallpaperPrefs.setPasscode("2580", app);
        WallpaperPrefs.setWallpaper("assets://pad/a0.png", app); // a 128 x 128 picture
        // One service serves all six rounds; its screen receiver stays registered across them.
        Robolectric.buildService(LockScreenService.class).create();
        for (int style = 0; style <= 5; style++) {
            WallpaperPrefs.setLockStyle(style, app);
            screenOff();
            ActivityController<LockScreenActivity> c = nextLock();
            LockScreenActivity a = c.get();
            assertEquals(KEYPADS[style], a.passcodeView.getClass());
            assertTrue(a.lockView.isAttachedToWindow());
            // The 128-pixel width shows each keypad decoded the stored picture at full size,
            // including the one that blurs it.
            assertEquals(128, ((BitmapDrawable) a.passcodeView.backgroundView.getDrawable()).getBitmap().getWidth());
            type(a, "2580");
            assertFalse(a.lockView.isAttachedToWindow());
            assertTrue(a.isFinishing());
            // Destroying each round's activity keeps its lock view out of the next round's window
            // checks.
            c.destroy();
        }
        // Only the classic keypad blurs the wallpaper, and it keeps the blurred copy.
        assertNotNull(WallpaperPrefs.getBlurredPath(app));
    }

    @Test
    public void notificationAndStartStopActions() {
        ServiceController<LockScreenService> sc = Robolectric.buildService(LockScreenService.class).create();
        Notification n = shadowOf(sc.get()).getLastForegroundNotification();
        assertEquals(LockScreenService.CHANNEL_ID, n.getChannelId());
        assertEquals(app.getString(R.string.turn_on), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        assertNotNull(((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE))
                .getNotificationChannel(LockScreenService.CHANNEL_ID));

        // Flags 0 and start id 1; the stop command below uses id 2, so the two commands stay
        // distinct.
        sc.withIntent(new Intent(LockScreenService.ACTION_START_NOTIFICATION)).startCommand(0, 1);
        assertEquals(LockScreenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(shadowOf(sc.get()).isStoppedBySelf());

        sc.withIntent(new Intent(LockScreenService.ACTION_STOP_NOTIFICATION)).startCommand(0, 2);
        assertTrue(shadowOf(sc.get()).isStoppedBySelf());
        assertTrue(shadowOf(sc.get()).isForegroundStopped());
        // Stopping must not start a lock screen as a side effect.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void callStatesPauseAndRestoreTheLock() {
        WallpaperPrefs.setPasscode("1111", app);
        Robolectric.buildService(LockScreenService.class).create();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Application.TELEPHONY_SERVICE);
        screenOff();
        ActivityController<LockScreenActivity> c = nextLock();
        LockScreenActivity a = c.get();

        // Ringing while locked: the lock is closed by command 0 and remembered; screen-off is ignored.
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, "555");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        assertFalse(a.lockView.isAttachedToWindow());
        assertTrue(WallpaperPrefs.isRecentLocked(app));
        assertEquals(TelephonyManager.CALL_STATE_RINGING, WallpaperPrefs.getCallState(app));
        // Answering after ringing keeps the remembered lock; contrast the OFFHOOK at the end,
        // which comes after IDLE and clears it.
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "555");
        assertTrue(WallpaperPrefs.isRecentLocked(app));
        screenOff();
        // While a call is in progress, screen-off starts no lock.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Call over: the lock comes back once and screen-off works again.
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE, null);
        assertEquals(LockScreenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(WallpaperPrefs.isRecentLocked(app));
        shadowOf(app).clearNextStartedActivities();
        screenOff();
        // The receiver is live again: one screen-off gives one new lock start.
        assertNotNull(shadowOf(app).getNextStartedActivity());

        // An outgoing call clears the flag and releases the screen receiver.
        WallpaperPrefs.setRecentLocked(true, app);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "556");
        assertFalse(WallpaperPrefs.isRecentLocked(app));
        shadowOf(app).clearNextStartedActivities();
        screenOff();
        assertNull(shadowOf(app).getNextStartedActivity());
        c.destroy();
    }

    @Test
    public void bootReceiverIsDeclaredAndDoesNothing() {
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        // get(0) assumes at least one match; if none is declared it throws
        // IndexOutOfBoundsException instead of failing the assert.
        assertEquals(BootReceiver.class.getName(),
                app.getPackageManager().queryBroadcastReceivers(boot, 0).get(0).activityInfo.name);
        app.sendBroadcast(boot);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
