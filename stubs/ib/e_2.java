// Stand-in for GPUImageRenderer's set-image runnable under its renamed name.
package ib;

import android.graphics.Bitmap;

public final class e_2 implements Runnable {
    private final f_2 renderer;
    private final Bitmap bitmap;

    public e_2(f_2 renderer, Bitmap bitmap) {
        this.renderer = renderer;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        renderer.image = bitmap;
    }
}
