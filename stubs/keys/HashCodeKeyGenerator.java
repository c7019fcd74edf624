// Stand-in for Universal Image Loader's fuzzy key comparator (MemoryCacheUtils.createFuzzyKeyComparator):
// two memory-cache keys are equal when they are for the same image URI, whatever the size.
package keys;

import java.util.Comparator;

import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

public final class HashCodeKeyGenerator implements Comparator<String> {

    private final Comparator<String> comparator = MemoryCacheUtils.createFuzzyKeyComparator();

    @Override
    public int compare(String key1, String key2) {
        return comparator.compare(key1, key2);
    }
}
