// Stand-in for CameraX's SurfaceRequest under a renamed name (CameraX is not used here):
// e = the request's cancellation future, a = provideSurface. No camera is bound to draw into a
// provided surface, so the request reports it cancelled (Result code 1, RESULT_REQUEST_CANCELLED).
package app.tasks;

import android.view.Surface;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public final class SurfaceRequest {
    public final ResolvableFuture<Void> e = ResolvableFuture.create();

    public void a(Surface surface, Executor executor, Consumer<Result> resultListener) {
        executor.execute(() -> resultListener.accept(new Result(1, surface)));
    }

    public static final class RequestCancelledException extends RuntimeException {
        public RequestCancelledException(String message) {
            super(message);
        }
    }

    public interface ResultListener {
        void onResult(Result result);
    }

    public static class Result {
        public final int code;
        public final Surface surface;

        public Result(int code, Surface surface) {
            this.code = code;
            this.surface = surface;
        }
    }
}
