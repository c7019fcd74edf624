// Stand-in for an optimiser outline under a renamed name: k = the null check of its argument.
package androidx.fragment.app;

import java.util.Objects;

public final class n_2 {
    private n_2() {
    }

    public static void k(Object value) {
        Objects.requireNonNull(value);
    }
}
