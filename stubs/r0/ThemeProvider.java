// Stand-in for androidx.core's ContextCompat under a renamed name: lock is its private lock object
// (sLock), which the optimised build reads before ContextCompat.getDrawable; the real class keeps it
// private, so this stays. Every ContextCompat call goes to the real class.
package r0;

public final class ThemeProvider {
    public static final Object lock = new Object();

    private ThemeProvider() {
    }
}
