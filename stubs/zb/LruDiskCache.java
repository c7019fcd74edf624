// Stand-in for Universal Image Loader's LruDiskCache: UIL's own class, with the app's Translator as
// its file name generator and no limit on the file count.
package zb;

import java.io.File;
import java.io.IOException;

import app.text.Translator;

public class LruDiskCache extends com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache {

    public LruDiskCache(File cacheDir, File reserveCacheDir, Translator fileNameGenerator, long cacheMaxSize)
            throws IOException {
        super(cacheDir, reserveCacheDir, fileNameGenerator::translate, cacheMaxSize, 0);
    }
}
