// Stand-in for lifecycle-runtime-ktx's DispatchQueue under a renamed name: d = its queue,
// a = drainQueue.
package androidx.lifecycle;

import java.util.ArrayDeque;
import java.util.Queue;

public final class d_2 {
    public final Queue<Runnable> d = new ArrayDeque<>();

    public void a() {
        Runnable runnable;
        while ((runnable = d.poll()) != null) {
            runnable.run();
        }
    }
}
