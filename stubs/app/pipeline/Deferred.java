// Stand-in for androidx.concurrent's CallbackToFutureAdapter under another renamed name: Completer
// (complete = set); the real one.
package app.pipeline;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class Deferred {
    public static final class Completer {
        private final CallbackToFutureAdapter.Completer<Object> completer;

        public Completer(CallbackToFutureAdapter.Completer<Object> completer) {
            this.completer = completer;
        }

        public boolean complete(Object value) {
            return completer.set(value);
        }
    }
}
