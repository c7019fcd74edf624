/*
 * LiveData observer that hands each new value to a stored Kotlin function. The kind field is kept,
 * but it does not change the result.
 */
package app.filter;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ForwardingObserver implements Observer {

    // 0: FilterScreen, 1: FinalScreen, otherwise MyFilesActivity
    public final int kind;

    public final Function1 function;

    @Override
    public final void onChanged(Object value) {
        // Every branch makes the same invoke call.
        switch (kind) {
            case 0:
                function.invoke(value);
                return;
            case 1:
                function.invoke(value);
                return;
            default:
                function.invoke(value);
                return;
        }
    }

    public ForwardingObserver(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }
}
