// Stand-in for CameraX's AndroidImageReaderProxy listener lambda under a renamed name: each new
// image of the reader is announced on the executor while the source still has the listener set.
package app.tasks;

import android.media.ImageReader;

import camera.ImageReaderProxy;

import java.util.concurrent.Executor;

public final class ImageAvailableForwarder implements ImageReader.OnImageAvailableListener {
    public final ImageReaderSource source;
    public final Executor executor;
    public final ImageReaderProxy.OnImageAvailableListener listener;

    public ImageAvailableForwarder(ImageReaderSource source, Executor executor, ImageReaderProxy.OnImageAvailableListener listener) {
        this.source = source;
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        executor.execute(() -> {
            if (!source.listening) {
                listener.onImageAvailable(source);
            }
        });
    }
}
