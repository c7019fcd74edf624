/*
 * Gives each audio encoder choice an integer code, stored in value.
 */
package camera;

public enum AudioEncoder implements CodedEnum {
    DEVICE_DEFAULT(0),
    AAC(1),
    HE_AAC(2),
    AAC_ELD(3);

    public int value;

    private AudioEncoder(int value) {
        this.value = value;
    }
}
