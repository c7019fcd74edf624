// Stand-in for CameraX's Preview surface-provider plumbing under a renamed name: with no camera
// bound no surface request is ever queued, so runPending has none to hand to a TaskCallback.
package app.tasks;

public final class CameraXTaskHost {
    public void runPending() {
    }

    public interface TaskCallback {
        void accept(SurfaceRequest request);
    }
}
