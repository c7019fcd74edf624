/*
 * Handles a picked color given as a number and as hex text. The hex string is stored as the
 * owner's backgroundColor, and the numeric color is applied to both the input field and the
 * preview text.
 */
package app.ui;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ColorPickerTextCallback extends Lambda implements Function2 {
    public final DialogUtils owner;
    public final AppCompatEditText inputField;
    public final AppCompatTextView previewView;

    public ColorPickerTextCallback(DialogUtils owner, AppCompatEditText appCompatEditText, AppCompatTextView appCompatTextView) {
        super(2);
        this.owner = owner;
        this.inputField = appCompatEditText;
        this.previewView = appCompatTextView;
    }

    @Override
    public final Object invoke(Object colorArg, Object hexArg) {
        int intValue = ((Number) colorArg).intValue();
        String str = (String) hexArg;
        Intrinsics.checkNotNullParameter(str, "str");
        // A numeric value of 0 stores the fixed fully transparent hex instead of the given string,
        // so #00000000 is saved whatever text came with it; both text colors still receive 0.
        if (intValue == 0) {
            this.owner.getClass();
            this.owner.backgroundColor = "#00000000";
        } else {
            this.owner.getClass();
            this.owner.backgroundColor = str;
        }
        this.inputField.setTextColor(intValue);
        this.previewView.setTextColor(intValue);
        return Unit.INSTANCE;
    }
}
