// Stand-in for CameraX's SurfaceRequest.Result.of(code, surface) under a renamed name.
package app.tasks;

import android.view.Surface;

public final class SurfaceResult extends SurfaceRequest.Result {
    public SurfaceResult(int code, Surface surface) {
        super(code, surface);
    }
}
