/*
 * Chooses a lock style through MainActivity's style grid and checks that the choice is stored in
 * WallpaperPrefs and read back by later activity sessions. Picking grid item 3 must set the lock
 * style, passcode type and wallpaper type all to 3 and return to the home screen, where the
 * change-picture row stops being clickable.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;

import com.bsoft.app.lockscreen.passcode.R;
import com.lorrono.lovelocksreen.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StyleChooserTest {
    /**
     * Preferences are read through the application context, so they outlive each activity built
     * here.
     */
    final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void styleChosenInOneSessionIsWhatTheNextSessionReads() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        HomeScreenTest.tap(first.get(), R.id.style_pass_btn);
        assertTrue(first.get().getSupportFragmentManager().findFragmentById(R.id.root_main) instanceof StyleChooserFragment);
        ViewGroup grid = first.get().findViewById(R.id.style_grid);
        // Six styles are offered, and with empty preferences the first one is marked selected.
        assertEquals(6, grid.getChildCount());
        assertTrue(grid.getChildAt(0).isSelected());
        grid.getChildAt(3).performClick();
        // The click's fragment transaction back to home runs only once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, WallpaperPrefs.getLockStyle(app));
        assertEquals(3, WallpaperPrefs.getPasscodeType(app));
        assertEquals(3, WallpaperPrefs.getWallpaperType(app));
        assertTrue(first.get().getSupportFragmentManager().findFragmentById(R.id.root_main) instanceof HomeFragment);
        assertFalse(first.get().findViewById(R.id.change_picture_btn).isClickable());
        // The first session is torn down before the next is built, so only stored preferences
        // carry the choice across.
        first.pause().stop().destroy();

        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(next.findViewById(R.id.change_picture_btn).isClickable());
        // With style 3 stored, the change-passcode row opens ChangePasscodeFragment2.
        assertEquals(ChangePasscodeFragment2.class, HomeScreenTest.opened(next, R.id.change_pass_btn));
        // A fresh activity is built because the previous one has navigated away from home.
        next = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeScreenTest.tap(next, R.id.style_pass_btn);
        assertTrue(((ViewGroup) next.findViewById(R.id.style_grid)).getChildAt(3).isSelected());
    }
}
