// Stand-in for camera2's CameraCaptureSession.CaptureCallback (as CameraX subclasses it) under a
// renamed name.
package camera;

public abstract class CaptureListener {
}
