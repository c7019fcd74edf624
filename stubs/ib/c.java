// Stand-in for GPUImageRenderer's set-filter runnable under its renamed name.
package ib;

public final class c implements Runnable {
    private final f_2 renderer;
    private final jb.e_2 filter;

    public c(f_2 renderer, jb.e_2 filter) {
        this.renderer = renderer;
        this.filter = filter;
    }

    @Override
    public void run() {
        renderer.filter = filter;
    }
}
