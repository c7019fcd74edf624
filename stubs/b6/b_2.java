// Stand-in for Kotlin's ResultKt under its renamed name: D is throwOnFailure. Only the purchase
// check (app.billing.ProcessPurchasesCoroutine) still calls it by this name.
package b6;

public final class b_2 {
    private b_2() {
    }

    public static void D(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
