// Stand-in for CameraView's control marker (com.otaliastudios.cameraview.controls.Control) under
// the renamed name the camera/* control enums implement.
package camera;

public interface CodedEnum extends com.otaliastudios.cameraview.controls.Control {
}
