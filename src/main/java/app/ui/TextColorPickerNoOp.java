/*
 * A shared zero-argument function that returns Unit and does nothing. ColorPickerClickListener
 * passes it to the picker builder for the callback that needs no action.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TextColorPickerNoOp extends Lambda implements Function0 {
    public static final TextColorPickerNoOp INSTANCE = new TextColorPickerNoOp();

    public TextColorPickerNoOp() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
