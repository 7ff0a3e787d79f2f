package app.core;

import android.content.res.Resources;

// SKELETON: to be written (issue 6)
public class ResourceBitmaps {
    public static final int[] BACKGROUND_IDS = new int[0];

    public static ResourceBitmap loadBitmap(Resources resources, int id) {
        return null;
    }

    public static class ResourceBitmap {
    }
}
