/*
 * Decodes a drawable resource into a bitmap and returns it paired with the resource id it came
 * from.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bsoft.app.lockscreen.passcode.R;

/** Key backgrounds bundled as drawables, chosen by WallpaperPrefs.getBackgroundIndex. */
public class ResourceBitmaps {
    /**
     * One entry, so only background index 0 has a drawable here.
     */
    public static final int[] BACKGROUND_IDS = new int[]{R.drawable.bg_change_picture};

    public static ResourceBitmap loadBitmap(Resources resources, int id) {
        ResourceBitmap resourceBitmap = new ResourceBitmap();
        resourceBitmap.id = id;
        // BitmapFactory gives null when the resource cannot be decoded, and that null is stored as
        // it is.
        resourceBitmap.bitmap = BitmapFactory.decodeResource(resources, id);
        return resourceBitmap;
    }

    public static class ResourceBitmap {
        public int id;
        public Bitmap bitmap;
    }
}
