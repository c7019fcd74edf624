// Stand-in for GPUImage's GPUImageRenderer under its renamed name: c(Runnable) is runOnDraw, p the
// scale type. Without OpenGL nothing draws by itself: the queued set-up runs when GPUImage (ib.a_2)
// renders a bitmap.
package ib;

import android.graphics.Bitmap;

import java.util.ArrayDeque;

public class f_2 {
    private final ArrayDeque<Runnable> runOnDraw = new ArrayDeque<>();
    public jb.e_2 filter;
    public Bitmap image;
    public int p;

    public f_2(jb.e_2 filter) {
        this.filter = filter;
    }

    public void c(Runnable runnable) {
        synchronized (runOnDraw) {
            runOnDraw.add(runnable);
        }
    }

    void draw() {
        while (true) {
            Runnable next;
            synchronized (runOnDraw) {
                next = runOnDraw.poll();
            }
            if (next == null) {
                return;
            }
            next.run();
        }
    }
}
