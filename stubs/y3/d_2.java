// Stand-in for the colour-picker library's colour listener (renamed y3; not served): hands the
// picked colour and its "#RRGGBB" hex to a Kotlin function.
package y3;

import kotlin.jvm.functions.Function2;

public final class d_2 {
    private final Function2<Object, Object, Object> listener;

    public d_2(Function2<Object, Object, Object> listener) {
        this.listener = listener;
    }

    public void onColorSelected(int color, String colorHex) {
        listener.invoke(color, colorHex);
    }
}
