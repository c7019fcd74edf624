// Stand-in for androidx.concurrent's CallbackToFutureAdapter under its renamed name: d_2 =
// SafeFuture, the future the adapter hands out. The real SafeFuture is package-private, so a
// caller can't name it (app.tasks.FutureCompleterCallback takes one); Resolver and Completer are
// called under their real names.
package g0;

public final class b_2 {
    private b_2() {
    }

    /** SafeFuture: the future the adapter hands out. */
    public abstract static class d_2<T> implements v7.a_2<T> {
    }
}
