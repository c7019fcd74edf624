// Stand-in for merged Kotlin helpers under a renamed name: I is CollectionsKt.throwIndexOverflow()
// (only the purchase check, app.billing.ProcessPurchasesCoroutine, still calls it by this name);
// s is CameraX's directExecutor() (runs a task at once).
package z5;

import java.util.concurrent.Executor;

import kotlin.collections.CollectionsKt;

public final class a_2 {
    private a_2() {
    }

    public static void I() {
        CollectionsKt.throwIndexOverflow();
    }

    public static Executor s() {
        return Runnable::run;
    }
}
