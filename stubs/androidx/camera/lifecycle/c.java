// Stand-in for a ProcessCameraProvider callback under its renamed name: completes the request with
// the CameraX instance, or with the initialisation's failure.
package androidx.camera.lifecycle;

import app.bridge.RequestBridge;
import app.futures.FutureUtils;
import app.tasks.CameraRuntime;

public final class c implements FutureUtils.Callback<Object> {
    private final CameraRuntime cameraRuntime;
    private final RequestBridge.RequestCallback requestCallback;

    public c(CameraRuntime cameraRuntime, RequestBridge.RequestCallback requestCallback) {
        this.cameraRuntime = cameraRuntime;
        this.requestCallback = requestCallback;
    }

    @Override
    public void onSuccess(Object value) {
        requestCallback.set(cameraRuntime);
    }

    @Override
    public void onFailure(Throwable error) {
        requestCallback.setException(error);
    }
}
