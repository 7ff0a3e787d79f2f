package app.core;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

/** The image loader's memory cache: least recently used bitmaps go first, past 1/8 of the heap. */
public class ImageMemoryCache extends LruMemoryCache {
    public ImageMemoryCache() {
        super((int) (Runtime.getRuntime().maxMemory() / 8));
    }
}
