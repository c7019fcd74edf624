// Stand-in for a CameraX view helper (renamed androidx.camera.view.c) whose listener a_2
// app/ui/DispatchRunnable case 2 notifies: b() notifies it.
package androidx.camera.view;

public final class c {
    private c() {
    }

    public interface a_2 {
        void b();
    }
}
