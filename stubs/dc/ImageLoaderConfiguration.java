// Stand-in for Universal Image Loader's ImageLoaderConfiguration (+ Builder). The builder's fields
// a..p are the ones the app sets by hand; the constructor hands them to UIL's real Builder and keeps
// the real configuration it builds in `real`.
package dc;

import android.content.Context;

import java.util.concurrent.Executor;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import app.text.Translator;

public final class ImageLoaderConfiguration {

    public final com.nostra13.universalimageloader.core.ImageLoaderConfiguration real;

    public ImageLoaderConfiguration(Builder builder) {
        com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder b =
                new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(builder.a);
        // The executors already carry the pool size, priority (f) and order (h); the memory cache j is
        // already wrapped when g is set, so denyCacheImageMultipleSizesInMemory() is not repeated. The
        // disk cache k is built, so its size (i) and name generator (l) are in it.
        if (builder.b != null) b.taskExecutor(builder.b);
        if (builder.c != null) b.taskExecutorForCachedImages(builder.c);
        if (builder.j != null) b.memoryCache(builder.j);
        if (builder.k != null) b.diskCache(builder.k);
        if (builder.m != null) b.imageDownloader(builder.m);
        if (builder.n != null) b.imageDecoder(builder.n);
        if (builder.o != null) b.defaultDisplayImageOptions(builder.o.real);
        if (builder.p) b.writeDebugLogs();
        this.real = b.build();
    }

    public static final class Builder {
        public final Context a;
        /** taskExecutor, taskExecutorForCachedImages */
        public Executor b;
        public Executor c;
        /** whether b / c were preset (custom executors) */
        public boolean d;
        public boolean e;
        /** thread priority; UIL's default is Thread.NORM_PRIORITY - 2 */
        public int f = Thread.NORM_PRIORITY - 2;
        /** denyCacheImageMultipleSizesInMemory */
        public boolean g;
        /** tasks processing order: 1 FIFO (UIL's default), 2 LIFO */
        public int h = 1;
        /** disk cache size in bytes, 0 = unlimited */
        public long i;
        public MemoryCache j;
        public DiskCache k;
        public Translator l;
        public ImageDownloader m;
        public ImageDecoder n;
        public DisplayImageOptions o;
        /** writeDebugLogs */
        public boolean p;

        public Builder(Context context) {
            this.a = context.getApplicationContext();
        }
    }
}
