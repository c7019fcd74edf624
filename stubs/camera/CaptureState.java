// Stand-in for a camera2 capture state holder of CameraX under a renamed name.
package camera;

public final class CaptureState {
}
