// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics under its renamed name; hands on to it. Only
// the purchase check (app.billing.ProcessPurchasesCoroutine) still calls it by this name.
package ed;

import kotlin.jvm.internal.Intrinsics;

public final class f_2 {
    private f_2() {
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void g(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
