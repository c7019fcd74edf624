// Stand-in for androidx.collection's SimpleArrayMap under a renamed name; the real one.
package app.collection;

import androidx.collection.SimpleArrayMap;

public class StateMap<K, V> extends SimpleArrayMap<K, V> {
    public StateMap() {
    }

    public StateMap(int capacity) {
        super(capacity);
    }
}
