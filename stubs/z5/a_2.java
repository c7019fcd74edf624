// Stand-in for merged Kotlin helpers under a renamed name: i is JobKt.Job(), A is listOf(*items),
// I is CollectionsKt.throwIndexOverflow(); s is CameraX's directExecutor() (runs a task at once).
package z5;

import java.util.List;
import java.util.concurrent.Executor;

import app.eventloop.b1_2;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.JobKt;

public final class a_2 {
    private a_2() {
    }

    public static b1_2 i() {
        return new b1_2(JobKt.Job(null));
    }

    @SafeVarargs
    public static <T> List<T> A(T... items) {
        return CollectionsKt.listOf(items);
    }

    public static void I() {
        CollectionsKt.throwIndexOverflow();
    }

    public static Executor s() {
        return Runnable::run;
    }
}
