/*
 * Completes a CallbackToFutureAdapter completer with null when the watched operation succeeds or
 * fails, except that a RequestCancelledException failure cancels the future instead, without
 * interrupting it.
 */
package app.tasks;

public final class FutureCompleterCallback implements s.c {
    public FutureCompleterCallback(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer, g0.b_2.d_2 cancellationFuture) {
        this.completer = completer;
        this.future = cancellationFuture;
    }

    public final androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer;
    public final v7.a_2 future;

    @Override
    public final void a(Object result) {
        androidx.activity.l_2.m(null, completer.set(null));
    }

    @Override
    public final void b(Throwable t) {
        androidx.activity.l_2.m(null, (t instanceof SurfaceRequest.RequestCancelledException) ? future.cancel(false) : completer.set(null));
    }
}
