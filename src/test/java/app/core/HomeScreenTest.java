/*
 * Robolectric tests of MainActivity's home screen: which rows and switches are shown, how the
 * switches and the key-pictures row mirror WallpaperPrefs on each resume, which fragment each row
 * puts in R.id.root_main, and what the toolbar's sound and premium items do. The helpers tap a
 * view and drain the main looper, read a SwitchButton's checked state, or return the class of the
 * fragment a row leaves in the container. Settings are written through WallpaperPrefs before the
 * activity is built, or while it is paused, so the screen picks them up on resume.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.bsoft.app.lockscreen.passcode.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorrono.lovelocksreen.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    final Context app = RuntimeEnvironment.getApplication();

    /**
     * Idling after the click lets fragment transactions and other posted work finish, so the
     * caller sees the screen the tap produced.
     */
    static void tap(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean checked(MainActivity activity, int switchId) {
        return ((SwitchButton) activity.findViewById(switchId)).isChecked();
    }

    /** The class of the screen a row opens. */
    static Class<?> opened(MainActivity activity, int rowId) {
        tap(activity, rowId);
        // If the row leaves no fragment in root_main, getClass() throws NullPointerException and
        // the test fails there.
        return activity.getSupportFragmentManager().findFragmentById(R.id.root_main).getClass();
    }

    @Test
    public void appStartsOnHomeWithSixRowsAndBothSwitches() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // At start the container holds HomeFragment.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.root_main) instanceof HomeFragment);
        // isShown is true only when the view and every ancestor are visible and attached, so a row
        // inside a hidden parent fails.
        for (int row : new int[]{R.id.change_pass_btn, R.id.change_wall_btn, R.id.style_pass_btn,
                R.id.change_picture_btn, R.id.enalbe_lock_btn, R.id.slite_unlock_btn})
            assertTrue(activity.findViewById(row).isShown());
        assertTrue(activity.findViewById(R.id.shape_switch).isShown());
        assertTrue(activity.findViewById(R.id.date_switch).isShown());
        assertTrue(activity.findViewById(R.id.ad_label).isShown());
    }

    @Test
    public void switchesAndKeyPicturesRowFollowTheStoredSettingsOnEveryResume() {
        // Written before the activity is built so that the first resume reads them.
        WallpaperPrefs.enableLockScreen(app);
        WallpaperPrefs.setSlideUnlock(true, app);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertTrue(checked(activity, R.id.shape_switch));
        assertTrue(checked(activity, R.id.date_switch));
        assertTrue(activity.findViewById(R.id.change_picture_btn).isClickable());
        // The divider is identified by the drawable resource its background was created from:
        // bg_change_picture while the lock is on.
        assertEquals(R.drawable.bg_change_picture, shadowOf(activity.findViewById(R.id.top_divider).getBackground()).getCreatedFromResId());

        // Pause, change the stored settings, then resume: the screen must re-read prefs on resume,
        // not only on creation. With the lock off, shape_switch clears, the picture row stops
        // being clickable and the divider turns gray, while date_switch still follows
        // slide-unlock, which stayed true.
        controller.pause();
        WallpaperPrefs.disableLockScreen(app);
        WallpaperPrefs.setLockStyle(2, app);
        controller.resume();
        assertFalse(checked(activity, R.id.shape_switch));
        assertTrue(checked(activity, R.id.date_switch));
        assertFalse(activity.findViewById(R.id.change_picture_btn).isClickable());
        assertEquals(R.drawable.bg_change_picture_gray, shadowOf(activity.findViewById(R.id.top_divider).getBackground()).getCreatedFromResId());
    }

    @Test
    public void slideRowFlipsTheSettingAndItsSwitch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric gives each test fresh preferences, so the flag starts off; each tap inverts
        // it and date_switch mirrors the new value.
        tap(activity, R.id.slite_unlock_btn);
        assertTrue(WallpaperPrefs.isSlideToUnlockEnabled(app));
        assertTrue(checked(activity, R.id.date_switch));
        tap(activity, R.id.slite_unlock_btn);
        assertFalse(WallpaperPrefs.isSlideToUnlockEnabled(app));
        assertFalse(checked(activity, R.id.date_switch));
    }

    @Test
    public void wallpaperAndKeyPictureRowsOpenTheirScreens() {
        // Both rows open their screens once PermissionHelper's picture permission is granted.
        shadowOf((android.app.Application) app).grantPermissions(PermissionHelper.permissionsFor(PermissionHelper.REQUEST_STORAGE));
        // Each row gets a new activity, so the second row is tapped from HomeFragment rather than
        // from the screen the first row opened.
        assertEquals(WallpaperFragment.class, opened(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.change_wall_btn));
        assertEquals(ChangePictureFragment.class, opened(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.change_picture_btn));
    }

    @Test
    public void soundItemFlipsItsIconTheSettingAndAppState() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        MenuItem sound = toolbar.getMenu().findItem(R.id.action_sound);
        // Sound starts on, shown by the icon's source resource.
        assertEquals(R.drawable.ic_sound_on, shadowOf(sound.getIcon()).getCreatedFromResId());
        // performIdentifierAction runs the item's handler as a menu tap would; each call inverts
        // the stored sound flag and the static AppState.soundOn, and swaps the icon to match.
        toolbar.getMenu().performIdentifierAction(R.id.action_sound, 0);
        assertFalse(WallpaperPrefs.isSoundOn(app));
        assertFalse(AppState.soundOn);
        assertEquals(R.drawable.ic_sound_off, shadowOf(sound.getIcon()).getCreatedFromResId());
        toolbar.getMenu().performIdentifierAction(R.id.action_sound, 0);
        assertTrue(WallpaperPrefs.isSoundOn(app));
        assertTrue(AppState.soundOn);
        assertEquals(R.drawable.ic_sound_on, shadowOf(sound.getIcon()).getCreatedFromResId());
    }

    @Test
    public void premiumItemOffersPremiumAndThePurchaseAnswersUnpaid() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_ad, 0);
        // The dialog is looked up with ShadowDialog.getLatestDialog, so the looper is idled first
        // to let it be shown.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.premium_message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Pressing the purchase button in the test environment ends with the premium_unavailable
        // toast and the app still unpaid.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.premium_unavailable), ShadowToast.getTextOfLatestToast());
        assertFalse(PremiumBilling.isPaid(app));

        // setPaid changes static state that outlives the test, so finally restores it; while paid,
        // the same item shows the premium_active message instead.
        PremiumBilling.setPaid(true);
        try {
            toolbar.getMenu().performIdentifierAction(R.id.action_ad, 0);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(app.getString(R.string.premium_active), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        } finally {
            PremiumBilling.setPaid(false);
        }
    }
}
