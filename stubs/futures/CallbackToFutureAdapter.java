// Stand-in for androidx.concurrent's CallbackToFutureAdapter under its renamed name
// (futures.CallbackToFutureAdapter): hands on to the real one.
package futures;

import com.google.common.util.concurrent.ListenableFuture;

public final class CallbackToFutureAdapter {
    private CallbackToFutureAdapter() {
    }

    public static ListenableFuture<Object> getFuture(Resolver resolver) {
        return androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(
                completer -> resolver.c(new Completer(completer)));
    }

    public interface Resolver {
        /** attachCompleter: returns a tag for debugging */
        Object c(Completer completer) throws Exception;
    }

    public static final class Completer {
        public final androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Object> completer;

        Completer(androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Object> completer) {
            this.completer = completer;
        }

        public boolean set(Object value) {
            return completer.set(value);
        }
    }
}
