/*
 * Observes LiveData values of any type and passes each one unchanged to the function given at
 * construction.
 */
package actions;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Hands each value of a LiveData to a function.
 */
public final class CallbackObserver implements Observer<Object> {
    public final int kind;
    public final Function1<Object, Object> function;

    public CallbackObserver(int kind, Function1<Object, Object> function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        // The function's result is discarded, so Kotlin lambdas returning Unit fit here.
        function.invoke(value);
    }
}
