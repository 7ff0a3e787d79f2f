// Stands in for the image-cropping library (its crop screen is not served): no screen of its own,
// it cuts the centre of the source to the requested aspect ratio (square by default), writes it to
// the destination and answers the fragment with request 69, RESULT_OK and the output Uri, or with
// the error result 96.
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageCropper {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_OUTPUT_URI = "app.core.ImageCropper.OutputUri";
    public static final String EXTRA_ERROR = "app.core.ImageCropper.Error";

    public final Uri source;
    public final Uri destination;
    public Options options = new Options();

    public ImageCropper(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static ImageCropper of(Uri source, Uri destination) {
        return new ImageCropper(source, destination);
    }

    public ImageCropper withOptions(Options options) {
        this.options = options;
        return this;
    }

    /** The result reaches fragment.onActivityResult on the next turn of the main loop. */
    public void start(Activity activity, Fragment fragment) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Intent result = new Intent();
            int resultCode;
            try {
                crop(activity);
                result.putExtra(EXTRA_OUTPUT_URI, destination);
                resultCode = Activity.RESULT_OK;
            } catch (Exception e) {
                result.putExtra(EXTRA_ERROR, e);
                resultCode = RESULT_ERROR;
            }
            fragment.onActivityResult(REQUEST_CROP, resultCode, result);
        });
    }

    public void crop(Activity activity) throws Exception {
        Bitmap bitmap;
        try (InputStream in = activity.getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null)
            throw new IllegalArgumentException("not an image: " + source);
        // The largest centred rectangle of the ratio x:y, e.g. 1:1 of 200x100 keeps x 50..150.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cw = Math.min(w, Math.round(h * options.ratioX / options.ratioY));
        int ch = Math.min(h, Math.round(cw * options.ratioY / options.ratioX));
        Bitmap cropped = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
        // The destination is a file Uri, as the cropper requires.
        try (OutputStream out = new FileOutputStream(destination.getPath())) {
            cropped.compress(options.format, 90, out);
        }
    }

    public static Uri getOutput(Intent data) {
        return data.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static class Options {
        public Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        public float ratioX = 1;
        public float ratioY = 1;

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            this.format = format;
        }

        /** The crop screen's controls: nothing to hide here. */
        public void setHideBottomControls(boolean hide) {
        }

        /** The crop screen's free resizing: this stand-in has no screen. */
        public void setFreeStyleCropEnabled(boolean enabled) {
        }

        public void withAspectRatio(float x, float y) {
            this.ratioX = x;
            this.ratioY = y;
        }
    }
}
