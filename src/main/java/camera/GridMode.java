/*
 * Numbers the grid choices 0 to 3, with OFF as 0.
 */
package camera;

public enum GridMode implements CodedEnum {
    OFF(0),
    DRAW_3X3(1),
    DRAW_4X4(2),
    DRAW_PHI(3);

    public int value;

    private GridMode(int value) {
        this.value = value;
    }
}
