// Stand-in for kotlin.Unit under a renamed name: a is Unit.INSTANCE. Only the purchase check
// (app.billing.ProcessPurchasesCoroutine) still reads it by this name.
package tc;

public final class g_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private g_2() {
    }
}
