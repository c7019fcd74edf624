// Stand-in for Kotlin's kotlin.collections.CollectionsKt under its renamed name: a0 is toSet().
package uc;

import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class g_2 {
    private g_2() {
    }

    public static <T> Set<T> a0(Iterable<? extends T> items) {
        return CollectionsKt.toSet(items);
    }
}
