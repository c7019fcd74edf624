// Stand-in for CameraX's ImageReaderProxy under a renamed name: b = acquireLatestImage,
// g = acquireNextImage, c = getImageFormat, f = getMaxImages, e = setOnImageAvailableListener,
// d = clearOnImageAvailableListener.
package camera;

import android.view.Surface;

import app.tasks.ImageProxy;

import java.util.concurrent.Executor;

public interface ImageReaderProxy {
    ImageProxy b();

    ImageProxy g();

    int c();

    int f();

    void e(OnImageAvailableListener listener, Executor executor);

    void d();

    Surface getSurface();

    void close();

    interface OnImageAvailableListener {
        void onImageAvailable(ImageReaderProxy imageReader);
    }
}
