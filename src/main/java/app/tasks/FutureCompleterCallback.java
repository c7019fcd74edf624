package app.tasks;

public final class FutureCompleterCallback implements s.c {
    public FutureCompleterCallback(g0.b_2.a_2 completer, g0.b_2.d_2 cancellationFuture) {
        this.completer = completer;
        this.future = cancellationFuture;
    }

    public final g0.b_2.a_2 completer;
    public final v7.a_2 future;

    @Override
    public final void a(Object result) {
        androidx.activity.l_2.m(null, completer.a(null));
    }

    @Override
    public final void b(Throwable t) {
        androidx.activity.l_2.m(null, (t instanceof SurfaceRequest.RequestCancelledException) ? future.cancel(false) : completer.a(null));
    }
}
