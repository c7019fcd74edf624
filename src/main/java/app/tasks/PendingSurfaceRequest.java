package app.tasks;

public final class PendingSurfaceRequest implements p.n_2 {
    public g0.b_2.a_2<Void> completer;
    public ResultInfo pendingImage;

    public final void d() {
        throw null;
    }
}
