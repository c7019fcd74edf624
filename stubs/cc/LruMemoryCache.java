// Stand-in for Universal Image Loader's LruMemoryCache: UIL's own class.
package cc;

public class LruMemoryCache extends com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache {

    public LruMemoryCache(int maxSize) {
        super(maxSize);
    }
}
