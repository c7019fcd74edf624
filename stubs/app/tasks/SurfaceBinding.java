// Stand-in for CameraX's SurfaceRequest transformation-info plumbing under a renamed name:
// Listener = TransformationInfoListener (onUpdate = onTransformationInfoUpdate), Update =
// TransformationInfo.
package app.tasks;

public final class SurfaceBinding {
    public interface Listener {
        void onUpdate(Update update);
    }

    public static final class Update {
    }
}
