// Stand-in for an internal holder of the Play Billing client under its renamed name: b is read and
// left unused by the code.
package i6;

public final class t_2 {
    private t_2() {
    }

    public static final r_2 b = new r_2();
}
