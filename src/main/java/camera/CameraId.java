/*
 * Gives each of the two cameras an integer code in value.
 */
package camera;

public enum CameraId implements CodedEnum {
    CAMERA1(0),
    CAMERA2(1);

    public int value;

    private CameraId(int value) {
        this.value = value;
    }
}
