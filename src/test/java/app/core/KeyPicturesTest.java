/*
 * Robolectric tests, with native graphics, of ChangePictureFragment: a picture picked for a keypad
 * key is stored as a file named after the key index in the app's files directory and drawn clipped
 * to the chosen pad shape. TestPictures helpers open the screen from home, answer the picker,
 * write test images, render a view to a bitmap and wait for background work; release() after each
 * test frees what they hold. The tests read pixels of rendered keys to check the picture, the
 * shape outline, a re-pick, the failure paths and a reset.
 */
package app.core;

import static app.core.TestPictures.answerPick;
import static app.core.TestPictures.await;
import static app.core.TestPictures.draw;
import static app.core.TestPictures.image;
import static app.core.TestPictures.openFromHome;
import static app.core.TestPictures.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bsoft.app.lockscreen.passcode.R;
import com.lorrono.lovelocksreen.view.KeyPadView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KeyPicturesTest {
    /**
     * Runs after every test, so whatever TestPictures kept does not carry into the next test.
     */
    @After
    public void release() {
        TestPictures.release();
    }

    private static ChangePictureFragment open() {
        // Taps the key-pictures row on home and casts the screen that is then shown.
        return (ChangePictureFragment) screen(openFromHome(R.id.change_picture_btn).get());
    }

    /** Taps the shape in the open picker, then closes it. */
    private static void chooseShape(ChangePictureFragment screen, int index) {
        // The index counts the picker's laid-out children, so it must be an item that is currently
        // on screen; dismissing and idling closes the dialog before the next step.
        RecyclerView shapes = screen.shapeDialog.getDialog().findViewById(R.id.recycler_view);
        shapes.getChildAt(index).performClick();
        screen.shapeDialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickForKey(ChangePictureFragment screen, int key, Uri picked) throws InterruptedException {
        // Tapping a key selects it and opens the picker; await then polls until selectedIndex
        // returns to -1, which happens once the result has been handled, whether it succeeded or
        // failed.
        screen.presenter.keypads[key].performClick();
        answerPick(screen.requireActivity(), Activity.RESULT_OK, picked);
        await(() -> screen.selectedIndex == -1);
    }

    private static void menu(ChangePictureFragment screen, int itemId) {
        ((Toolbar) screen.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedPictureEndsOnItsKeyInTheChosenShape() throws Exception {
        ChangePictureFragment screen = open();
        Activity activity = screen.requireActivity();
        // The shape picker opens by itself when the screen is first shown.
        assertTrue(screen.shapeDialog.getDialog().isShowing());
        chooseShape(screen, 3);
        assertEquals(3, WallpaperPrefs.getPadShapeIndex(activity));

        pickForKey(screen, 5, image(activity, "wide.png", 400, 200, Color.RED));

        // inJustDecodeBounds reads only the size, without pixels: the stored picture must be
        // square and at most 200 px, so the 400x200 input was cut square and kept within that
        // limit.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(new File(activity.getFilesDir(), "p5.jpg").getPath(), bounds);
        assertEquals(bounds.outWidth, bounds.outHeight);
        assertTrue(bounds.outWidth <= 200);
        KeyPadView key = screen.presenter.keypads[5];
        Bitmap star = draw(key);
        int w = key.getWidth(), h = key.getHeight();
        // The key's centre shows the red picture.
        assertTrue(Color.red(star.getPixel(w / 2, h / 2)) > 200);
        // Between the star's lower points lies nothing; a circle covers it.
        assertEquals(0, Color.alpha(star.getPixel(w / 2, h * 85 / 100)));
        // Detached and attached again, the key loads its picture anew.
        ViewGroup row = (ViewGroup) key.getParent();
        // The key goes back at its old index, so the row's layout stays the same.
        int at = row.indexOfChild(key);
        row.removeView(key);
        row.addView(key, at);
        assertTrue(Color.red(draw(key).getPixel(w / 2, h / 2)) > 200);

        // Reopening the picker from the toolbar and choosing shape 0 redraws the same key with the
        // new outline, now red at the point that was transparent.
        menu(screen, R.id.action_shape);
        chooseShape(screen, 0);
        assertTrue(Color.red(draw(key).getPixel(w / 2, h * 85 / 100)) > 200);
    }

    @Test
    public void repickCancelCropErrorAndReset() throws Exception {
        ChangePictureFragment screen = open();
        Activity activity = screen.requireActivity();
        chooseShape(screen, 1);
        KeyPadView key = screen.presenter.keypads[2];
        // Left of the key number the keypad draws once keys are tapped.
        int x = key.getWidth() * 3 / 10, y = key.getHeight() / 2;
        // The key's pixel before any pick, kept to compare against after the reset.
        int bundled = draw(key).getPixel(x, y);

        pickForKey(screen, 2, image(activity, "red.png", 100, 100, Color.RED));
        // A second pick on the same key replaces the first, so blue now shows.
        pickForKey(screen, 2, image(activity, "blue.png", 100, 100, Color.BLUE));
        assertTrue(Color.blue(draw(key).getPixel(x, y)) > 200);

        // Tapping key 7 and then cancelling clears the selection without storing anything.
        screen.presenter.keypads[7].performClick();
        answerPick(activity, Activity.RESULT_CANCELED, null);
        assertEquals(-1, screen.selectedIndex);
        // A file that does not exist: the pick shows the error_image toast and leaves no p7.jpg.
        pickForKey(screen, 7, Uri.fromFile(new File(activity.getCacheDir(), "missing.png")));
        assertEquals(activity.getString(R.string.error_image), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(activity.getFilesDir(), "p7.jpg").exists());
        // A crop whose output does not decode frees the slots as well.
        screen.presenter.keypads[7].performClick();
        // onActivityResult is called directly, with REQUEST_CROP and an output URI that cannot be
        // decoded.
        screen.onActivityResult(ImageCropper.REQUEST_CROP, Activity.RESULT_OK,
                new Intent().putExtra(ImageCropper.EXTRA_OUTPUT_URI, Uri.fromFile(new File(activity.getCacheDir(), "missing.png"))));
        assertEquals(-1, screen.selectedIndex);

        // Reset asks for confirmation; the positive button deletes the stored picture, and the key
        // draws the same pixel it had before any pick.
        menu(screen, R.id.action_reset);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(activity.getFilesDir(), "p2.jpg").exists());
        assertEquals(bundled, draw(key).getPixel(x, y));
    }
}
