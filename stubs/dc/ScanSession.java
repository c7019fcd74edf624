// Stand-in for Universal Image Loader's shared ImageLoader as FilterScreen uses it before a new
// import: reset() clears the memory cache, init() the disk cache.
package dc;

import com.nostra13.universalimageloader.core.ImageLoader;

public final class ScanSession {

    private static final ScanSession INSTANCE = new ScanSession();

    public static ScanSession getInstance() {
        return INSTANCE;
    }

    public void reset() {
        ImageLoader.getInstance().clearMemoryCache();
    }

    public void init() {
        ImageLoader.getInstance().clearDiskCache();
    }
}
