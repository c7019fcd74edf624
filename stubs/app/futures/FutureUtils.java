// Stand-in for CameraX's Futures under a renamed name: addCallback tells the callback the
// future's outcome once it is done, on the given executor.
package app.futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class FutureUtils {
    private FutureUtils() {
    }

    public interface Callback<V> {
        void onSuccess(V value);

        void onFailure(Throwable error);
    }

    public static <V> void addCallback(ListenableFuture<V> future, Callback<? super V> callback, Executor executor) {
        future.addListener(() -> {
            try {
                callback.onSuccess(future.get());
            } catch (ExecutionException e) {
                callback.onFailure(e.getCause());
            } catch (Exception e) {
                callback.onFailure(e);
            }
        }, executor);
    }
}
