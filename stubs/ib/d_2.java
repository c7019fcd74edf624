// Stand-in for GPUImageRenderer's delete-image runnable under its renamed name.
package ib;

public final class d_2 implements Runnable {
    private final f_2 renderer;

    public d_2(f_2 renderer) {
        this.renderer = renderer;
    }

    @Override
    public void run() {
        renderer.image = null;
    }
}
