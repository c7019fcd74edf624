/*
 * Codes OFF as 0 and ON as 1, kept in value.
 */
package camera;

public enum ToggleState implements CodedEnum {
    OFF(0),
    ON(1);

    public int value;

    private ToggleState(int value) {
        this.value = value;
    }
}
