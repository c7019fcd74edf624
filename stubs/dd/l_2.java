// Stand-in for kotlin.jvm.functions.Function1 under its renamed name: e is invoke.
package dd;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1<Object, Object> {
    Object e(Object p);

    @Override
    default Object invoke(Object p) {
        return e(p);
    }
}
