/*
 * Gives each video encoder choice an integer code, 0 through 2.
 */
package camera;

public enum VideoEncoder implements CodedEnum {
    DEVICE_DEFAULT(0),
    H_263(1),
    H_264(2);

    public int value;

    private VideoEncoder(int value) {
        this.value = value;
    }
}
