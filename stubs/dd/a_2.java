// Stand-in for kotlin.jvm.functions.Function0 under its renamed name: h is invoke.
package dd;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
    Object h();

    @Override
    default Object invoke() {
        return h();
    }
}
