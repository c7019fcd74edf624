// Stand-in for Guava's ListenableFuture under a renamed name; the real one.
package v7;

import com.google.common.util.concurrent.ListenableFuture;

public interface a_2<V> extends ListenableFuture<V> {
}
