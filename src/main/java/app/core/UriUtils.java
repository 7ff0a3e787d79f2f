package app.core;

import android.content.Context;
import android.net.Uri;

// SKELETON: to be written (issue 6)
public class UriUtils {
    public static String getPath(Context context, Uri uri) {
        return uri.getPath();
    }
}
