/*
 * Keypad holder that draws each digit key from drawable resources and sets the wallpaper behind
 * the keypad. configureKey gives each key a pressed and a default image, looked up by the names
 * number_<i> and number_press, and sends clicks to this holder. loadWallpaper decodes the saved
 * wallpaper into backgroundView on the calling thread. The static applyBlurredWallpaper reuses a
 * saved blurred copy when WallpaperPrefs holds its path, and otherwise blurs the wallpaper, shows
 * it and saves it.
 */
package app.core;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import jp.wasabeef.blurry.Blurry;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.lorrono.lovelocksreen.view.KeyPadView;

import java.io.File;

public class KeyPadItemHolder extends PasscodeKeypad2 {

    public KeyPadItemHolder(View view) {
        super(view);
    }

    public KeyPadItemHolder(View view, boolean vibrate) {
        super(view, vibrate);
    }

    /**
     * Clears the background after the superclass constructor, so backgroundView has no bitmap
     * until loadWallpaper sets one.
     */
    public KeyPadItemHolder(View view, boolean vibrate, boolean loadWallpaper) {
        super(view, vibrate);
        backgroundView.setImageBitmap(null);
    }

    @Override
    public void configureKey(KeyPadView keyPadView, int i) {
        keyPadView.setClickable(true);
        keyPadView.setEnableFunction(false);
        // getIdentifier finds the drawable by name, so i = 3 looks up number_3; it returns 0 when
        // no such drawable exists, and getDrawable then throws Resources.NotFoundException.
        int identifier = rootView.getContext().getResources().getIdentifier("number_" + i, "drawable", rootView.getContext().getPackageName());
        int identifier2 = rootView.getContext().getResources().getIdentifier("number_press", "drawable", rootView.getContext().getPackageName());
        StateListDrawable stateListDrawable = new StateListDrawable();
        // The pressed state must be added first, because StateListDrawable uses the first matching
        // state set and the empty set added next matches every state.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, rootView.getResources().getDrawable(identifier2));
        stateListDrawable.addState(new int[0], rootView.getResources().getDrawable(identifier));
        keyPadView.setImageDrawable(stateListDrawable);
        keyPadView.setOnClickListener(this);
    }

    @Override
    public void loadWallpaper() {
            String path = WallpaperPrefs.getWallpaperPath(rootView.getContext());
            // loadImageSync returns null when decoding fails, which leaves the background empty.
            Bitmap bitmap = ImageLoader.getInstance().loadImageSync(path, ImageUtils.createDisplayOptions());
            backgroundView.setImageBitmap(bitmap);
    }

    /**
     * Uses the stored blur path if one exists. Otherwise it decodes the wallpaper, blurs it into
     * the view and, unless customizing, saves the result. The saved file's URI is then recorded
     * so later calls take the fast path.
     */
    public static void applyBlurredWallpaper(final ImageView imageView, boolean isCustomize) {
        // A non-null blur path means a blurred copy was saved earlier, so the else branch only
        // reloads that copy.
        String wallpaperPath = WallpaperPrefs.getBlurPath(imageView.getContext());
        DebugLog.log("SetWALLLLLLL aaaaa");

        if (wallpaperPath == null){
            wallpaperPath = WallpaperPrefs.getWallpaperPath(imageView.getContext());

            // Get screen dimensions
            int[] screenSize = ImageUtils.getScreenSize(imageView.getContext());
            // Decode at 60% of the screen size
            ImageSize targetSize = new ImageSize(
                    (int)(screenSize[0] * 0.6f),
                    (int)(screenSize[1] * 0.6f)
            );

            // For a 1080x1920 screen the target is 648x1152; if decoding fails the bitmap is null,
            // and then nothing is shown or saved.
            Bitmap bitmap = ImageLoader.getInstance().loadImageSync(
                    wallpaperPath,
                    targetSize,  // Use target size parameter
                    ImageUtils.createDisplayOptions()
            );

            if (bitmap != null) {
                // Downsamples by 8, blurs with radius 10 and tints the result with a faint yellow
                // overlay of alpha 20, drawing straight into the view.
                Blurry.with(imageView.getContext())
                        .radius(10)
                        .sampling(8)
                        .color(Color.argb(20, 255, 255, 100))
                        .from(bitmap)
                        .into(imageView);
                // Reading the bitmap back relies on into() having already put a BitmapDrawable on
                // the view; any other drawable type makes this cast throw.
                BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
                Bitmap blurred = drawable.getBitmap();
                // Customizing stops after displaying, so nothing is written and the blur path stays
                // unset.
                if (isCustomize) {
                    return;
                }

                // The copy lives in filesDir/blur; mkdirs creates that folder on first use and
                // returns false without error when it already exists.
                File mainFile = new File(imageView.getContext().getFilesDir() + "/blur", "blurBackup.jpg");
                mainFile.getParentFile().mkdirs();

                // Saved at quality 80; the path is recorded only in the completion callback, so
                // until that runs the blur path stays unset and another call blurs again.
                ImageUtils.saveBitmapAsync(blurred, 80, mainFile.getPath(), new Runnable() {
                    @Override
                    public void run() {
                        Log.d("classic", "save save");

                        // Stored as a file URI string, which ImageLoader can load in the else
                        // branch.
                        Uri uri = Uri.fromFile(mainFile);
                        WallpaperPrefs.setBlurPath(uri.toString(), imageView.getContext());
                    }
                });
            }
        }else {
            Log.d("classic", "load blur path");
            // Loads the saved copy without the reduced target size used in the branch above.
            imageView.setImageBitmap(ImageLoader.getInstance().loadImageSync(wallpaperPath, ImageUtils.createDisplayOptions()));
        }
    }

}
