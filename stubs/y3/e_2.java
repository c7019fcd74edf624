// Stand-in for the colour-picker library's dismiss listener (renamed y3; not served): runs a
// Kotlin function when the picker closes.
package y3;

import kotlin.jvm.functions.Function0;

public final class e_2 {
    private final Function0<Object> listener;

    public e_2(Function0<Object> listener) {
        this.listener = listener;
    }

    public void onDismiss() {
        listener.invoke();
    }
}
