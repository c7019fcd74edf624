/*
 * Holds a Void completer and a pending ResultInfo together as one p.n_2.
 */
package app.tasks;

public final class PendingSurfaceRequest implements p.n_2 {
    public androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Void> completer;
    public ResultInfo pendingImage;

    public final void d() {
        throw null;
    }
}
