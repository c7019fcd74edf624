// Stand-in for kotlinx-coroutines' Dispatchers under a renamed name: a is Default, b is IO.
package app.eventloop;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class d0 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private d0() {
    }
}
