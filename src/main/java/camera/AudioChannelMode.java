/*
 * Gives each audio channel mode an integer code held in value.
 */
package camera;

public enum AudioChannelMode implements CodedEnum {
    OFF(0),
    ON(1),
    MONO(2),
    STEREO(3);

    public int value;

    private AudioChannelMode(int value) {
        this.value = value;
    }
}
