/*
 * Binds a keypad item: each digit key gets a pressed and normal image pair looked up by name, and
 * the background shows either the saved wallpaper or a blurred copy of it. The blurred copy is
 * made once. Outside customize mode it is saved to app storage and its path recorded, so later
 * calls load it directly.
 */
package app.core;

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

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import jp.wasabeef.blurry.Blurry;

public class KeyPadBinder extends KeyPadItemHolder {
    public KeyPadBinder(View itemView) {
        super(itemView);
    }

    @Override
    public void configureKey(KeyPadView keyPadView, int i) {
        keyPadView.setClickable(true);
        keyPadView.setEnableFunction(false);
        // For i = 3, this looks up the drawable named num3_bg.
        int identifier = this.rootView.getContext().getResources().getIdentifier("num" + i + "_bg", "drawable", this.rootView.getContext().getPackageName());
        int identifier2 = this.rootView.getContext().getResources().getIdentifier("num_selected", "drawable", this.rootView.getContext().getPackageName());
        StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable uses the first matching state, so the pressed entry must come before
        // the empty catch-all state set.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, this.rootView.getResources().getDrawable(identifier2));
        stateListDrawable.addState(new int[0], this.rootView.getResources().getDrawable(identifier));
        keyPadView.setImageDrawable(stateListDrawable);
        keyPadView.setOnClickListener(this);
    }

    @Override
    public void loadWallpaper() {
        this.wallpaperView.setImageBitmap(ImageLoader.getInstance().loadImageSync(WallpaperPrefs.getWallpaperPath(this.rootView.getContext()), ImageUtils.createDisplayOptions()));
    }

    public KeyPadBinder(View view, boolean vibrate) {
        super(view, vibrate);
    }

    /**
     * Shows the recorded blurred wallpaper if there is one. Otherwise it blurs the full wallpaper
     * and, when isCustomize is false, saves the result and records its path.
     */
    public static void applyBlurredWallpaper(ImageView imageView, boolean isCustomize) {
        String blurPath = WallpaperPrefs.getBlurPath(imageView.getContext());
        DebugLog.log("SetWALLLLLLL aaaaa");
        if (blurPath == null) {
            int[] screenSize = ImageUtils.getScreenSize(imageView.getContext());
            // The image is decoded at 60 percent of the screen size; on a 1080 by 1920 screen this
            // asks for 648 by 1152.
            Bitmap wallpaper = ImageLoader.getInstance().loadImageSync(WallpaperPrefs.getWallpaperPath(imageView.getContext()), new ImageSize((int) (screenSize[0] * 0.6f), (int) (screenSize[1] * 0.6f)), ImageUtils.createDisplayOptions());
            // If decoding fails, nothing is shown and nothing is saved.
            if (wallpaper != null) {
                Blurry.with(imageView.getContext()).radius(10).sampling(8).color(Color.argb(20, 255, 255, 100)).from(wallpaper).into(imageView);
                // Reads the blurred bitmap back from the view, relying on the view now holding a
                // BitmapDrawable.
                Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                if (!isCustomize) {
                    // The file is saved as blur/blurBackup.jpg under the app's files dir, and the
                    // parent folder is created first so the write has a place to go.
                    final File file = new File(imageView.getContext().getFilesDir() + "/blur", "blurBackup.jpg");
                    file.getParentFile().mkdirs();
                    // The bitmap is written at quality 80. The path is recorded only in the
                    // completion callback, so any calls before it runs blur the wallpaper again.
                    ImageUtils.saveBitmapAsync(bitmap, 80, file.getPath(), new Runnable() {
                        @Override
                        public void run() {
                            Log.d("classic", "save save");
                            WallpaperPrefs.setBlurPath(Uri.fromFile(file).toString(), imageView.getContext());
                        }
                    });
                    return;
                }
                return;
            }
            return;
        }
        Log.d("classic", "load blur path");
        imageView.setImageBitmap(ImageLoader.getInstance().loadImageSync(blurPath, ImageUtils.createDisplayOptions()));
    }
}
