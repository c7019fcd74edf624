/*
 * Codes the back lens as 0 and the front lens as 1.
 */
package camera;

public enum LensFacing implements CodedEnum {
    BACK(0),
    FRONT(1);

    public int value;

    private LensFacing(int value) {
        this.value = value;
    }
}
