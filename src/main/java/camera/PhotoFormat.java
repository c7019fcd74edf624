/*
 * Codes the JPEG photo format as 0 and DNG as 1.
 */
package camera;

public enum PhotoFormat implements CodedEnum {
    JPEG(0),
    DNG(1);

    public int value;

    private PhotoFormat(int value) {
        this.value = value;
    }
}
