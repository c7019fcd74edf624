// Stand-in for a CameraX surface-result listener under a renamed name: completes the completer
// once the provided surface is done with.
package o;

import androidx.core.util.Consumer;

import app.tasks.SurfaceRequest;

public final class g_2 implements Consumer<SurfaceRequest.Result> {
    public final int kind;
    public final androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Void> completer;

    public g_2(int kind, androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    public void accept(SurfaceRequest.Result result) {
        completer.set(null);
    }
}
