/*
 * Gives each flash mode an integer code, from 0 to 3.
 */
package camera;

public enum FlashMode implements CodedEnum {
    OFF(0),
    ON(1),
    AUTO(2),
    TORCH(3);

    public int value;

    private FlashMode(int value) {
        this.value = value;
    }
}
