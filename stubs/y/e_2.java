// Stand-in for a library holder (renamed y.e_2) that app/ui/DispatchRunnable case 1 clears: t is its
// pending request, whose lock is a.
package y;

public class e_2 {
    public Pending t;

    public static class Pending {
        public final Object a = new Object();
    }
}
