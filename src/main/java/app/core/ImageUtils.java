/*
 * Static helpers for the lock screen's images and feedback: Universal Image Loader display
 * options, haptic and vibration feedback, screen size and window flags, background JPEG saving,
 * and clearing a directory's files.
 */
package app.core;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    public static DisplayImageOptions createDisplayOptions() {

        // Cached on disk but not in memory, decoded as RGB_565 (2 bytes per pixel instead of 4),
        // scaled exactly to the target size, and faded in over 400 ms.
        return new DisplayImageOptions.Builder().resetViewBeforeLoading(false).cacheInMemory(false).displayer(new FadeInBitmapDisplayer(400))
                .cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY).build();
    }

    public static void performHaptic(View v) {
        // Both flags make the feedback fire even when the view or the system setting has haptics
        // turned off.
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING | HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
    }

    /**
     * Vibrates for 200 ms, and does nothing if the system returns no vibrator.
     */
    public static void vibrate(Context context) {
        final Vibrator vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibe != null)
            vibe.vibrate(200);
    }


    /**
     * Same as createDisplayImageOptions but also cached in memory, for images shown repeatedly.
     */
    public static DisplayImageOptions createCachedOptions() {
        return new DisplayImageOptions.Builder().resetViewBeforeLoading(false).cacheInMemory(true).displayer(new FadeInBitmapDisplayer(400))
                .cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY).build();
    }


    /**
     * From Lollipop on, only FLAG_LAYOUT_IN_SCREEN is returned; older versions get a fixed
     * combined flag value.
     */
    public static int getScreenFlags(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        }
        return 16778496;
    }

    /**
     * Returns width then height in pixels, taken from the resources' display metrics.
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        return new int[]{displaymetrics.widthPixels, displaymetrics.heightPixels};
    }

    /**
     * Encodes the bitmap as JPEG at the given quality (0 to 100) on the thread pool executor, so
     * several saves can run at once. The callback, if non-null, runs on the main thread after the
     * stream is closed, even when writing failed.
     */
    public static void saveBitmapAsync(final Bitmap bitmap, final int quality, final String path, final Runnable callback) {

        AsyncTask<Void, Void, Void> encodeThread = new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... v) {
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(path);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void v) {
                super.onPostExecute(v);
                if (callback != null)
                    callback.run();
            }
        };
        encodeThread.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Deletes only plain files directly inside the directory; subdirectories and their contents
     * stay. Null or non-directory input returns at once.
     */
    public static void deleteFilesIn(File directory) {
        if (directory == null)
            return;
        if (!directory.isDirectory())
            return;
        File[] files = directory.listFiles();
        for (File file : files) {
            if (file.isFile())
                file.delete();
        }
    }
}
