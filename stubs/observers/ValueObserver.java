// Stand-in for a LiveData observer of a library under a renamed name: onValue = onChanged.
package observers;

public interface ValueObserver {
    void onValue(Object value);
}
