package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Decodes an image file so that its longer side is at most size pixels. */
public class BitmapLoader {
    public final Context context;

    public BitmapLoader(Context context) {
        this.context = context;
    }

    /** Null when there is no path or the file does not decode. */
    public Bitmap load(String path, int size) {
        if (path == null)
            return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0)
            return null;
        int longer = Math.max(options.outWidth, options.outHeight);
        // Halves while the result stays at least size, e.g. 1000 px for 200 gives a sample of 4.
        int sample = 1;
        while (longer / (sample * 2) >= size)
            sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null)
            return null;
        longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= size)
            return bitmap;
        float scale = size / (float) longer;
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        if (scaled != bitmap)
            bitmap.recycle();
        return scaled;
    }
}
