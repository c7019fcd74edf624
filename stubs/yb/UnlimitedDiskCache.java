// Stand-in for Universal Image Loader's UnlimitedDiskCache: UIL's own class, with the app's
// Translator as its file name generator.
package yb;

import java.io.File;

import app.text.Translator;

public class UnlimitedDiskCache extends com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache {

    public UnlimitedDiskCache(File cacheDir, File reserveCacheDir, Translator fileNameGenerator) {
        super(cacheDir, reserveCacheDir, fileNameGenerator::translate);
    }
}
