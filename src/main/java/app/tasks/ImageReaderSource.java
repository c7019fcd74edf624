/*
 * Wraps an Android ImageReader behind the ImageReaderProxy interface and guards every reader call
 * with one shared lock, so listener changes, image acquisition, queries and close cannot
 * interleave. Acquired images are wrapped in AndroidImageProxy. A listener set through e() is
 * routed through an ImageAvailableForwarder on a lazily created main-thread handler, and d()
 * detaches it again.
 */
package app.tasks;

import android.media.Image;
import android.media.ImageReader;
import android.os.Looper;
import android.view.Surface;

import camera.ImageReaderProxy;

import handlers.MainThreadHandler;

import androidx.core.os.HandlerCompat;

import java.util.concurrent.Executor;

public class ImageReaderSource implements ImageReaderProxy {
    public final ImageReader reader;
    /**
     * The single monitor for all reader access in this class.
     */
    public final Object lock = new Object();
    /**
     * Starts as true; e() sets it to false while attaching a listener, and d() sets it back to
     * true.
     */
    public boolean listening = true;

    @Override // ImageReaderProxy
    public final void e(ImageReaderProxy.OnImageAvailableListener listener, Executor executor) {
        synchronized (this.lock) {
            this.listening = false;
            ImageAvailableForwarder forwarder = new ImageAvailableForwarder(this, executor, listener);
            ImageReader imageReader = this.reader;
            // Double-checked lazy creation of the shared async main-looper handler; the second
            // check under the class lock stops two threads from each creating one.
            if (MainThreadHandler.instance == null) {
                synchronized (MainThreadHandler.class) {
                    if (MainThreadHandler.instance == null) {
                        MainThreadHandler.instance = HandlerCompat.createAsync(Looper.getMainLooper());
                    }
                }
            }
            // Image callbacks are delivered on the main looper, and the forwarder is built from
            // this source, the executor and the listener.
            imageReader.setOnImageAvailableListener(forwarder, MainThreadHandler.instance);
        }
    }

    @Override // ImageReaderProxy
    public ImageProxy g() {
        synchronized (this.lock) {
            Image image = null;
            try {
                image = this.reader.acquireNextImage();
            } catch (RuntimeException e) {
                // Only a RuntimeException with exactly this message is swallowed and treated as no
                // image; any other RuntimeException is rethrown.
                if (!"ImageReaderContext is not initialized".equals(e.getMessage())) {
                    throw e;
                }
            }
            // null means no image was ready, and callers then get null instead of a wrapper.
            if (image == null) {
                return null;
            }
            return new AndroidImageProxy(image);
        }
    }

    public ImageReaderSource(ImageReader imageReader) {
        this.reader = imageReader;
    }

    @Override // ImageReaderProxy
    public final int c() {
        int imageFormat;
        synchronized (this.lock) {
            imageFormat = this.reader.getImageFormat();
        }
        return imageFormat;
    }

    @Override // ImageReaderProxy
    public final void close() {
        synchronized (this.lock) {
            this.reader.close();
        }
    }

    @Override // ImageReaderProxy
    public final void d() {
        synchronized (this.lock) {
            this.listening = true;
            // Passing null for both the listener and the handler removes the callback from the
            // reader.
            this.reader.setOnImageAvailableListener(null, null);
        }
    }

    @Override // ImageReaderProxy
    public final int f() {
        int maxImages;
        synchronized (this.lock) {
            maxImages = this.reader.getMaxImages();
        }
        return maxImages;
    }

    @Override // ImageReaderProxy
    public final Surface getSurface() {
        Surface surface;
        synchronized (this.lock) {
            surface = this.reader.getSurface();
        }
        return surface;
    }

    @Override // ImageReaderProxy
    public ImageProxy b() {
        synchronized (this.lock) {
            Image image = null;
            try {
                // Unlike g(), which takes the next queued image, this takes the newest one, and
                // the reader drops the older queued images.
                image = this.reader.acquireLatestImage();
            } catch (RuntimeException e) {
                if (!"ImageReaderContext is not initialized".equals(e.getMessage())) {
                    throw e;
                }
            }
            if (image == null) {
                return null;
            }
            return new AndroidImageProxy(image);
        }
    }
}
