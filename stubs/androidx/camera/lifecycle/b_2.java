// Stand-in for a ProcessCameraProvider lambda under its renamed name: maps the earlier
// initialisation to this CameraX's initialise future.
package androidx.camera.lifecycle;

import app.futures.MappedFuture;
import app.tasks.CameraRuntime;

import com.google.common.util.concurrent.ListenableFuture;

public final class b_2 implements MappedFuture.Transform<Object, Object> {
    private final CameraRuntime cameraRuntime;

    public b_2(CameraRuntime cameraRuntime) {
        this.cameraRuntime = cameraRuntime;
    }

    @Override
    public ListenableFuture<Object> apply(Object input) {
        return cameraRuntime.getInitializeFuture();
    }
}
