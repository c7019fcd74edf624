/*
 * Sets up the application at start. It registers itself with PictureAppMaster, assembles an
 * ImageLoaderConfiguration by writing builder fields directly, and installs that configuration in
 * the ImageLoader singleton. Explicit values are written first (f, g, l, i, h, p). After that,
 * each remaining field that is still null gets a default, so a value set earlier is never replaced
 * by a default. The configuration is stored only if ImageLoader holds none yet. The class also
 * supplies PictureAppMaster with a context and a selector engine.
 */
package com.zalrorio.lite;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import androidx.activity.l_2;

import launcher.CoroutineLauncher;

import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.engine.PictureSelectorEngine;

import app.text.Translator;

import dc.DisplayImageOptions;
import dc.ExecutorFactory;
import dc.ImageLoader;
import dc.ImageLoaderConfiguration;
import dc.ImageLoaderEngine;

import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

import java.io.File;
import java.io.IOException;

import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import m6.HashCodeFileNameGenerator;

import selector.PictureSelectorEngineImpl;

import com.nostra13.universalimageloader.cache.memory.impl.FuzzyKeyMemoryCache;

import com.nostra13.universalimageloader.utils.StorageUtils;

import com.nostra13.universalimageloader.cache.disc.DiskCache;

import yb.UnlimitedDiskCache;

import zb.LruDiskCache;

public class MyApplication extends Application implements IApp {

    @Override
    public final void onCreate() {
        super.onCreate();
        PictureAppMaster.getInstance().setApp(this);
        Context applicationContext = getApplicationContext();
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(applicationContext);
        // This check and the matching one further down only pass the message to l_2.w when b or c
        // already holds a value. They leave the builder unchanged.
        if (builder.b != null || builder.c != null) {
            l_2.w(5, null, "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        builder.f = 3;
        builder.g = true;
        // Because this object is stored in l now, the HashCodeFileNameGenerator default below is
        // skipped, and this object becomes the fileNameGenerator handed to the disk cache.
        CoroutineLauncher nameGenerator = new CoroutineLauncher(null);
        if (builder.k != null) {
            l_2.w(5, null, "diskCache() and diskCacheFileNameGenerator() calls overlap each other");
        }
        builder.l = nameGenerator;
        if (builder.k != null) {
            l_2.w(5, null, "diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
        }
        // 52428800 is 50 MiB (50 × 1048576). It is read back as diskCacheSize, and because it is
        // above zero, the LruDiskCache branch is tried.
        builder.i = 52428800;
        if (builder.b != null || builder.c != null) {
            l_2.w(5, null, "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        builder.h = 2;
        builder.p = true;
        ImageLoader imageLoader = ImageLoader.e();
        // b and c each get ExecutorFactory.a(3, f, h), here with f = 3 and h = 2. A value supplied
        // earlier is kept, and d or e is set to true to mark that.
        if (builder.b == null) {
            builder.b = ExecutorFactory.a(3, builder.f, builder.h);
        } else {
            builder.d = true;
        }
        if (builder.c == null) {
            builder.c = ExecutorFactory.a(3, builder.f, builder.h);
        } else {
            builder.e = true;
        }
        // Runs only when k holds no disk cache. Images go in a uil-images folder, and the cache
        // directory itself is used if that folder cannot be created.
        if (builder.k == null) {
            if (builder.l == null) {
                builder.l = new HashCodeFileNameGenerator();
            }
            Context context = builder.a;
            Translator fileNameGenerator = builder.l;
            long diskCacheSize = builder.i;
            File baseDir = StorageUtils.getCacheDirectory(context, false);
            File imageDir = new File(baseDir, "uil-images");
            if (!imageDir.exists() && !imageDir.mkdir()) {
                imageDir = baseDir;
            }
            // A size-limited cache when a size is set, otherwise (or on failure) an unlimited one
            DiskCache diskCache = null;
            if (diskCacheSize > 0) {
                File secondBaseDir = StorageUtils.getCacheDirectory(context, true);
                File secondImageDir = new File(secondBaseDir, "uil-images");
                if (!secondImageDir.exists() && !secondImageDir.mkdir()) {
                    secondImageDir = secondBaseDir;
                }
                // An IOException is passed to l_2.r and leaves diskCache null, so the unlimited
                // cache below is built instead.
                try {
                    diskCache = new LruDiskCache(secondImageDir, imageDir, fileNameGenerator, diskCacheSize);
                } catch (IOException e) {
                    l_2.r(e);
                }
            }
            if (diskCache == null) {
                diskCache = new UnlimitedDiskCache(StorageUtils.getCacheDirectory(context, true), imageDir, fileNameGenerator);
            }
            builder.k = diskCache;
        }
        // The memory class is given in megabytes, and one eighth of it is converted to bytes. For
        // example, 256 × 1048576 / 8 = 33554432 bytes (32 MiB). When the 1048576 bit is set in the
        // application flags, the large memory class is used instead.
        if (builder.j == null) {
            Context context2 = builder.a;
            ActivityManager activityManager = (ActivityManager) context2.getSystemService("activity");
            int memoryClass = activityManager.getMemoryClass();
            if ((context2.getApplicationInfo().flags & 1048576) != 0) {
                memoryClass = activityManager.getLargeMemoryClass();
            }
            builder.j = new LruMemoryCache((memoryClass * 1048576) / 8);
        }
        // g was set to true above, so the memory cache, whether default or not, is wrapped in a
        // FuzzyKeyMemoryCache.
        if (builder.g) {
            builder.j = new FuzzyKeyMemoryCache(builder.j, MemoryCacheUtils.createFuzzyKeyComparator());
        }
        if (builder.m == null) {
            builder.m = new BaseImageDownloader(builder.a);
        }
        if (builder.n == null) {
            builder.n = new BaseImageDecoder(builder.p);
        }
        if (builder.o == null) {
            builder.o = new DisplayImageOptions(new DisplayImageOptions.Builder());
        }
        ImageLoaderConfiguration imageLoaderConfiguration = new ImageLoaderConfiguration(builder);
        // Locking on the singleton stops two initializations from both seeing a as null. If a is
        // already non-null, the first configuration is kept and only a message goes to l_2.w.
        synchronized (imageLoader) {
            if (imageLoader.a == null) {
                l_2.q("Initialize ImageLoader with configuration");
                imageLoader.b = new ImageLoaderEngine(imageLoaderConfiguration);
                imageLoader.a = imageLoaderConfiguration;
            } else {
                l_2.w(5, null, "Try to initialize ImageLoader which had already been initialized before. To re-init ImageLoader with new configuration call ImageLoader.destroy() at first.");
            }
        }
    }

    @Override // com.luck.picture.lib.app.IApp
    public final Context getAppContext() {
        // The application object itself serves as the context.
        return this;
    }

    @Override // com.luck.picture.lib.app.IApp
    public final PictureSelectorEngine getPictureSelectorEngine() {
        // A new engine is created on every call.
        return new PictureSelectorEngineImpl();
    }
}
