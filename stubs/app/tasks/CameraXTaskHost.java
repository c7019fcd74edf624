// Stand-in for CameraX's Preview surface-provider plumbing under a renamed name: requests wait
// until runPending hands them to the callback.
package app.tasks;

import java.util.ArrayDeque;

public final class CameraXTaskHost {
    public final ArrayDeque<SurfaceRequest> pending = new ArrayDeque<>();
    public TaskCallback callback;

    public void runPending() {
        SurfaceRequest request;
        while (callback != null && (request = pending.poll()) != null) {
            callback.accept(request);
        }
    }

    public interface TaskCallback {
        void accept(SurfaceRequest request);
    }
}
