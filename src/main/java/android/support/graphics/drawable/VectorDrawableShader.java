package android.support.graphics.drawable;

import android.annotation.SuppressLint;
import android.graphics.Path;

import androidx.core.graphics.PathParser;

public class VectorDrawableShader {
    /**
     * Suppresses the restricted-API lint check raised by the PathParser call below.
     */
    @SuppressLint("RestrictedApi")
    public static Path parsePath(String str) {
        return PathParser.createPathFromPathData(str);
    }
}
