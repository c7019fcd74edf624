// Stand-in for kotlinx-coroutines' main dispatcher holder under a renamed name: a is Dispatchers.Main.
package app.coroutines;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class k_2 {
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();

    private k_2() {
    }
}
