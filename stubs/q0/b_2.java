// Stand-in for a Kotlin SAM adapter under its renamed name: an Observer that hands each value to
// a function.
package q0;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class b_2 implements Observer<Object> {
    private final Function1<Object, ?> function;

    public b_2(Function1 function) {
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
