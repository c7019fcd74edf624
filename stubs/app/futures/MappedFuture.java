// Stand-in for CameraX's chaining future under a renamed name: run once the input is done; it then
// takes the future the transform makes from the input's value and settles with its outcome.
// Hands on to androidx.concurrent's ResolvableFuture.
package app.futures;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

public final class MappedFuture<I, O> extends ChainedFuture<O> implements Runnable {
    public interface Transform<I, O> {
        ListenableFuture<O> apply(I input) throws Exception;
    }

    private final Transform<I, O> transform;
    private final ListenableFuture<I> input;
    private final ResolvableFuture<O> result;

    public MappedFuture(Transform<I, O> transform, ListenableFuture<I> input) {
        this(transform, input, ResolvableFuture.create());
    }

    private MappedFuture(Transform<I, O> transform, ListenableFuture<I> input, ResolvableFuture<O> result) {
        super(result);
        this.transform = transform;
        this.input = input;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            result.setFuture(transform.apply(input.get()));
        } catch (ExecutionException e) {
            result.setException(e.getCause());
        } catch (Exception e) {
            result.setException(e);
        }
    }
}
