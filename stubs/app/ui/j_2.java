// Stand-in for a library callback (R8-merged beside app/ui/DispatchRunnable) that DispatchRunnable case 0
// runs: b() runs it.
package app.ui;

public interface j_2 {
    void b();
}
