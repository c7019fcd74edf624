// Stand-in for a renamed library type: the target of an androidx.lifecycle Observer lambda that the
// optimiser merged into app.tasks.TaggedCallback.onChanged (type 2), which hands each
// value on to it (onValue). Which class it is the code doesn't tell.
package observers;

public interface ValueObserver {
    void onValue(Object value);
}
