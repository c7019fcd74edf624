// Stand-in for CameraX's CameraX instance (CameraX is not used here; the app's camera is
// CameraView): its initialisation has nothing to set up, so it is done at once.
package app.tasks;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

public final class CameraRuntime {
    private final ResolvableFuture<Object> initialized = ResolvableFuture.create();

    public CameraRuntime() {
        initialized.set(null);
    }

    public ListenableFuture<Object> getInitializeFuture() {
        return initialized;
    }
}
