// Stand-in for a library callback (R8-merged into app.ui2) that app/ui2/DispatchRunnable case 0 runs: b() runs it.
package app.ui2;

public interface j_2 {
    void b();
}
