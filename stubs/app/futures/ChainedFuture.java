// Stand-in for CameraX's FutureChain under a renamed name: a ListenableFuture over another one;
// listen = addListener.
package app.futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Every call passes straight to the wrapped future; CameraX's FutureChain also offers transform
 * and callback helpers, which this stub lacks.
 */
public class ChainedFuture<V> implements ListenableFuture<V> {
    private final ListenableFuture<V> delegate;

    public ChainedFuture(ListenableFuture<V> delegate) {
        this.delegate = delegate;
    }

    public void listen(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }
}
