/*
 * Robolectric tests that tap MainActivity's enable-lock row and check the result through
 * WallpaperPrefs, the services the application started or stopped, and the intents it launched.
 * The @Before grant gives every test overlay drawing and READ_PHONE_STATE, and the permission
 * tests each take one of these away to reach their own branch. tapEnable builds the activity,
 * clicks the row and drains the main looper, so work posted by the click has run before any
 * assert. The cases cover toggling with a stored passcode, write-settings denied through AppOps,
 * overlay refused, and a runtime permission denied through Dexter's request screen.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.bsoft.app.lockscreen.passcode.R;
import com.karumi.dexter.DexterActivity;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorrono.lovelocksreen.activity.MainActivity;
import com.lorrono.lovelocksreen.service.LockScreenService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class EnableLockTest {
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so the enable path is expected to reach its toggle unless a test
     * revokes one of these grants.
     */
    @Before
    public void grantAll() {
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * setup() takes the activity through create, start and resume, so the home row exists and is
     * clickable before the tap.
     */
    static MainActivity tapEnable() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.enalbe_lock_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void withPasscodeTheRowTurnsTheLockOnAndOff() {
        // With a passcode stored, the first tap is expected to turn the lock on, check
        // shape_switch and start LockScreenService.
        WallpaperPrefs.setPasscode("1234", app);
        MainActivity a = tapEnable();
        assertTrue(WallpaperPrefs.isLockScreenEnabled(app));
        assertTrue(((SwitchButton) a.findViewById(R.id.shape_switch)).isChecked());
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // No looper idle follows this second tap, so the asserts below need the off path to take
        // effect within the click itself.
        a.findViewById(R.id.enalbe_lock_btn).performClick();
        assertFalse(WallpaperPrefs.isLockScreenEnabled(app));
        assertFalse(((SwitchButton) a.findViewById(R.id.shape_switch)).isChecked());
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void missingWriteSettingsOpensItsSystemScreen() {
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // MODE_ERRORED for OPSTR_WRITE_SETTINGS makes the app read as lacking write-settings
        // access; no passcode is stored here, yet the write-settings screen is still expected and
        // the lock stays off.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        MainActivity a = tapEnable();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, i.getAction());
        // The data URI "package:" plus the app's own package name scopes the system screen to this
        // app.
        assertEquals("package:" + app.getPackageName(), i.getDataString());
        assertFalse(WallpaperPrefs.isLockScreenEnabled(app));
    }

    @Test
    public void missingOverlayShowsTheDialogWhoseButtonOpensTheSetting() {
        // Overrides the @Before grant for this test only.
        ShadowSettings.setCanDrawOverlays(false);
        WallpaperPrefs.setPasscode("1234", app);
        MainActivity a = tapEnable();
        OverlayPermissionDialog d = (OverlayPermissionDialog) a.getSupportFragmentManager()
                .findFragmentByTag(OverlayPermissionDialog.class.getSimpleName());
        // The dialog must not be dismissable by back press or outside touch, so it can only be
        // left through its buttons.
        assertFalse(d.isCancelable());
        ((AlertDialog) d.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, i.getAction());
        assertEquals("package:" + app.getPackageName(), i.getDataString());
        assertFalse(WallpaperPrefs.isLockScreenEnabled(app));
    }

    @Test
    public void missingRuntimePermissionIsAskedAndAskedAgainAfterADenial() throws Exception {
        // Denying READ_PHONE_STATE sends the enable path into Dexter's permission request.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        // Dexter keeps one request at a time in a static; drop any another test left open.
        java.lang.reflect.Field held = com.karumi.dexter.Dexter.class.getDeclaredField("instance");
        held.setAccessible(true);
        // Passing null as the target works because the field is static.
        held.set(null, null);
        WallpaperPrefs.setPasscode("1234", app);
        MainActivity a = tapEnable();
        assertFalse(WallpaperPrefs.isLockScreenEnabled(app));
        // The start is read from the application shadow rather than the activity's, because Dexter
        // launches DexterActivity as the application's next started activity.
        Intent dexter = shadowOf(app).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), dexter.getComponent().getClassName());
        // Dexter's screen asks; the user denies.
        DexterActivity asking = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Feeds the denial back with the request code DexterActivity actually used, taken from its
        // last recorded permission request.
        asking.onRequestPermissionsResult(shadowOf(asking).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE},
                shadowOf(a).getLastRequestedPermission().requestedPermissions);
    }
}
