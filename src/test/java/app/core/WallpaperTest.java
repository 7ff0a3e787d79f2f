/*
 * Exercises the wallpaper screen reached from the home row: choosing a bundled wallpaper, picking
 * one from the gallery, a gallery load that fails, the preview each lock style opens, and a pick
 * that finishes while the activity is stopped. Gallery answers go through TestPictures.answerPick,
 * and await keeps idling the main looper while loader threads copy and decode pictures. Native
 * graphics mode makes the saved bitmaps hold real pixels, so their colours can be checked.
 */
package app.core;

import static app.core.TestPictures.answerPick;
import static app.core.TestPictures.await;
import static app.core.TestPictures.image;
import static app.core.TestPictures.openFromHome;
import static app.core.TestPictures.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bsoft.app.lockscreen.passcode.R;
import com.lorrono.lovelocksreen.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
    @After
    public void release() {
        // The image loader is a process-wide singleton; destroying it lets the next test's
        // application initialize it again.
        TestPictures.release();
    }

    private static RecyclerView grid(Activity activity) throws InterruptedException {
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // The tests click children 1 and 3, so the wait lasts until more than three items are laid
        // out.
        await(() -> grid.getChildCount() > 3);
        return grid;
    }

    @Test
    public void bundledWallpaperFromHomeIsStoredAndPreviewed() throws Exception {
        MainActivity activity = openFromHome(R.id.change_wall_btn).get();
        RecyclerView grid = grid(activity);
        // Twelve bundled wallpapers are listed.
        assertEquals(12, grid.getAdapter().getItemCount());

        // Item index 3 stores the asset path ending in s4.jpg, so the file numbers run one above
        // the index.
        grid.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("assets://wallpaper/s4.jpg", WallpaperPrefs.getWallpaperPath(activity));
        assertEquals(activity.getString(R.string.change_wall_success), ShadowToast.getTextOfLatestToast());
        // Fresh preferences mean lock style 0, whose preview is WallpaperTypeFragment0.
        WallpaperTypeFragment0 preview = (WallpaperTypeFragment0) screen(activity);
        assertNotNull(((ImageView) preview.getView().findViewById(R.id.background)).getDrawable());
    }

    @Test
    public void galleryWallpaperIsSavedUnderBackupAndPreviewed() throws Exception {
        MainActivity activity = openFromHome(R.id.change_wall_btn).get();
        // A stale file is planted in backup to check that saving a new picture removes it.
        File old = new File(activity.getFilesDir(), "backup/wallpaper1.jpg");
        old.getParentFile().mkdirs();
        assertTrue(old.createNewFile());

        activity.findViewById(R.id.fab).performClick();
        // The answer is a 300 × 500 blue PNG written to the cache directory.
        Intent request = answerPick(activity, Activity.RESULT_OK, image(activity, "pick.png", 300, 500, Color.BLUE));
        // The started intent carries the actual pick request under EXTRA_INTENT, which asks for
        // any image.
        Intent pick = request.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // The loading dialog is up while the picked picture is copied off the main thread.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());

        await(() -> screen(activity) instanceof WallpaperTypeFragment0);
        String stored = WallpaperPrefs.getWallpaperPath(activity);
        File saved = new File(Uri.parse(stored).getPath());
        // The copy lands in files/backup and the old file there is gone.
        assertEquals(new File(activity.getFilesDir(), "backup"), saved.getParentFile());
        assertFalse(old.exists());
        assertFalse(loading.isShowing());
        int pixel = BitmapFactory.decodeFile(saved.getPath()).getPixel(10, 10);
        // Range bounds rather than exact equality check that the saved picture is still blue.
        assertTrue(Color.blue(pixel) > 240 && Color.red(pixel) < 16);
    }

    @Test
    public void failedGalleryLoadShowsError() throws Exception {
        MainActivity activity = openFromHome(R.id.change_wall_btn).get();
        activity.findViewById(R.id.fab).performClick();
        // The picked URI points to a file that does not exist, so the load fails.
        answerPick(activity, Activity.RESULT_OK, Uri.fromFile(new File(activity.getCacheDir(), "missing.jpg")));

        String error = activity.getString(R.string.error_image);
        // The error toast comes from the loader thread, so the test waits for it before asserting.
        await(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        // A failed load leaves the default wallpaper, closes the loading dialog and stays on the
        // wallpaper grid.
        assertEquals(WallpaperPrefs.DEFAULT_WALLPAPER, WallpaperPrefs.getWallpaperPath(activity));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(screen(activity) instanceof WallpaperFragment);
    }

    @Test
    public void eachStyleOpensItsOwnPreview() throws Exception {
        // Rows are indexed by lock style: the preview fragment class, then the presenter class;
        // style 4 uses PreviewPasscodeFragment itself.
        Class<?>[][] expected = {
                {WallpaperTypeFragment0.class, PasscodeKeypad2.class},
                {WallpaperTypeFragment1.class, KeyPadBinder.class},
                {WallpaperTypeFragment2.class, PasscodeKeypad.class},
                {WallpaperTypeFragment3.class, LoveKeypad.class},
                {PreviewPasscodeFragment.class, KeyPadItemHolder.class},
                {WallpaperTypeFragment5.class, ClassicKeypad.class}};
        MainActivity activity = openFromHome(R.id.change_wall_btn).get();
        for (int style = 0; style < expected.length; style++) {
            // The style is set before the click because the preview class is picked from the
            // stored style at click time.
            WallpaperPrefs.setLockStyle(style, activity);
            grid(activity).getChildAt(1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            PreviewPasscodeFragment preview = (PreviewPasscodeFragment) screen(activity);
            assertSame(expected[style][0], preview.getClass());
            assertSame(expected[style][1], preview.presenter.getClass());
            assertTrue(preview.presenter.previewMode);
            // Popping back to the grid lets every style's click start from the same screen.
            activity.getSupportFragmentManager().popBackStack();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void pickFinishedWhileStoppedIsPreviewedOnResume() throws Exception {
        ActivityController<MainActivity> controller = openFromHome(R.id.change_wall_btn);
        MainActivity activity = controller.get();
        activity.findViewById(R.id.fab).performClick();
        // The activity is stopped before the gallery result arrives.
        controller.pause().stop();
        answerPick(activity, Activity.RESULT_OK, image(activity, "pick.png", 300, 500, Color.RED));
        // Saving still completes while stopped, storing a file: URI, but the screen stays on the
        // grid.
        await(() -> WallpaperPrefs.getWallpaperPath(activity).startsWith("file:"));
        assertTrue(screen(activity) instanceof WallpaperFragment);

        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Only after restart and resume does the preview appear, here looked up in the R.id.root
        // container.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.root) instanceof WallpaperTypeFragment0);
    }
}
