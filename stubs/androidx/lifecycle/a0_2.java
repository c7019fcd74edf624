// Stand-in for androidx.lifecycle's Observer under its renamed name (a0_2, onChanged = d): hands
// on to the real Observer, so LiveData.observe takes it.
package androidx.lifecycle;

public interface a0_2<T> extends Observer<T> {
    void d(T value);

    @Override
    default void onChanged(T value) {
        d(value);
    }
}
