// Stand-in for CameraX's future types under a renamed name: Pending = a ListenableFuture.
package app.futures;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureOps {
    private FutureOps() {
    }

    public interface Pending extends ListenableFuture<Object> {
    }
}
