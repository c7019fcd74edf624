// Stand-in for Universal Image Loader's FuzzyKeyMemoryCache: UIL's own class.
package w2;

import java.util.Comparator;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;

public class FuzzyKeyMemoryCache extends com.nostra13.universalimageloader.cache.memory.impl.FuzzyKeyMemoryCache {

    public FuzzyKeyMemoryCache(MemoryCache cache, Comparator<String> keyComparator) {
        super(cache, keyComparator);
    }
}
