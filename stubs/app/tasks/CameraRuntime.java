// Stand-in for CameraX's CameraX instance (CameraX is not used here; the app's camera is
// CameraView): no camera is available, so its initialisation fails, as the ImageCapture and
// VideoCapture stand-ins do.
package app.tasks;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

public final class CameraRuntime {
    private final ResolvableFuture<Object> initialized = ResolvableFuture.create();

    public CameraRuntime() {
        initialized.setException(new IllegalStateException("No camera available: CameraX is not used here"));
    }

    public ListenableFuture<Object> getInitializeFuture() {
        return initialized;
    }
}
