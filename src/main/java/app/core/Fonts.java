/*
 * Keeps one Typeface per asset path, so each font file is read from the assets once per process.
 */
package app.core;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/** Typefaces from the assets, each loaded once. */
public class Fonts {
    public static final Map<String, Typeface> CACHE = new HashMap<>();

    /**
     * Synchronized so that concurrent misses on one path load it only once; the context is read
     * only on a miss.
     */
    public static synchronized Typeface getTypeface(String assetPath, Context context) {
        Typeface typeface = CACHE.get(assetPath);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            CACHE.put(assetPath, typeface);
        }
        return typeface;
    }
}
