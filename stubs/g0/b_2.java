// Stand-in for androidx.concurrent's CallbackToFutureAdapter under its renamed name: c = Resolver
// (c = attachCompleter), a_2 = Completer (a = set), d_2 = SafeFuture; hands on to the real one.
package g0;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class b_2 {
    private b_2() {
    }

    public interface c<T> {
        Object c(a_2<T> completer) throws Exception;
    }

    public static final class a_2<T> {
        private final CallbackToFutureAdapter.Completer<T> completer;

        a_2(CallbackToFutureAdapter.Completer<T> completer) {
            this.completer = completer;
        }

        public boolean a(T value) {
            return completer.set(value);
        }
    }

    /** SafeFuture: the future the adapter hands out. */
    public abstract static class d_2<T> implements v7.a_2<T> {
    }
}
