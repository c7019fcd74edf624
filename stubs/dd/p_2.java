// Stand-in for kotlin.jvm.functions.Function2 under its renamed name: g is invoke. Only the purchase
// check (app.billing.ProcessPurchasesCoroutine) still implements it by this name.
package dd;

import kotlin.jvm.functions.Function2;

public interface p_2 extends Function2<Object, Object, Object> {
    Object g(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return g(p1, p2);
    }
}
