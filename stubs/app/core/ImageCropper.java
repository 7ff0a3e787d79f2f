package app.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.Fragment;

// SKELETON stand-in (issue 6)
public class ImageCropper {
    public static ImageCropper of(Uri source, Uri destination) {
        return new ImageCropper();
    }

    public ImageCropper withOptions(Options options) {
        return this;
    }

    public void start(Activity activity, Fragment fragment) {
    }

    public static Uri getOutput(Intent data) {
        return null;
    }

    public static class Options {
        public void setCompressionFormat(Bitmap.CompressFormat format) {
        }

        public void setHideBottomControls(boolean hide) {
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
        }

        public void withAspectRatio(float x, float y) {
        }
    }
}
