package app.core;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

// SKELETON: to be written (issue 3)
public class ImageMemoryCache extends LruMemoryCache {
    public ImageMemoryCache() {
        super(2 * 1024 * 1024);
    }
}
