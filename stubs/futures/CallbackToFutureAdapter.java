// Stand-in for androidx.concurrent's CallbackToFutureAdapter under its renamed name
// (futures.CallbackToFutureAdapter): only its Resolver (c = attachCompleter) and Completer types
// are named here; nothing here makes a future from them.
package futures;

public final class CallbackToFutureAdapter {
    private CallbackToFutureAdapter() {
    }

    public interface Resolver {
        /** attachCompleter: returns a tag for debugging */
        Object c(Completer completer) throws Exception;
    }

    public static final class Completer {
        private Completer() {
        }
    }
}
