// Stand-in for Kotlin's lazy { } (SynchronizedLazyImpl) under its renamed name; hands on to kotlin.LazyKt.
package tc;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class e_2<T> implements Lazy<T> {
    private final Lazy<T> lazy;

    public e_2(Function0<? extends T> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
