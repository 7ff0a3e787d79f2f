package app.core;

import android.content.Context;
import android.graphics.Bitmap;

// SKELETON: to be written (issue 6)
public class BitmapLoader {
    public BitmapLoader(Context context) {
    }

    public Bitmap load(String path, int size) {
        return null;
    }
}
