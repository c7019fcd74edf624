// Stand-in for androidx.concurrent's CallbackToFutureAdapter under a renamed name: RequestListener
// = Resolver (resolve = attachCompleter), RequestCallback = Completer; hands on to the real one.
package app.bridge;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class RequestBridge {
    private RequestBridge() {
    }

    public interface RequestListener {
        String resolve(RequestCallback requestCallback);
    }

    public static final class RequestCallback {
        private final CallbackToFutureAdapter.Completer<Object> completer;

        RequestCallback(CallbackToFutureAdapter.Completer<Object> completer) {
            this.completer = completer;
        }

        public boolean set(Object value) {
            return completer.set(value);
        }

        public boolean setException(Throwable error) {
            return completer.setException(error);
        }
    }
}
