/*
 * Numbers the picture and video capture modes, 0 and 1, in value.
 */
package camera;

public enum CaptureMode implements CodedEnum {
    PICTURE(0),
    VIDEO(1);

    public int value;

    private CaptureMode(int value) {
        this.value = value;
    }
}
