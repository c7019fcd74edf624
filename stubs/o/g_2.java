// Stand-in for a CameraX surface-result listener under a renamed name: completes the completer
// once the provided surface is done with.
package o;

import androidx.core.util.Consumer;

import app.tasks.SurfaceRequest;

public final class g_2 implements Consumer<SurfaceRequest.Result> {
    public final int kind;
    public final g0.b_2.a_2<Void> completer;

    public g_2(int kind, g0.b_2.a_2 completer) {
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    public void accept(SurfaceRequest.Result result) {
        completer.a(null);
    }
}
