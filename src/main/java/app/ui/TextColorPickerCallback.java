/*
 * Handles a color chosen in the picker that ColorPickerClickListener opens. It stores the hex
 * string as the owner's overlayColor and applies the numeric color to the preview text.
 */
package app.ui;

import androidx.appcompat.widget.AppCompatTextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextColorPickerCallback extends Lambda implements Function2 {
    public final DialogUtils owner;
    public final AppCompatTextView previewView;

    public TextColorPickerCallback(DialogUtils owner, AppCompatTextView appCompatTextView) {
        super(2);
        this.owner = owner;
        this.previewView = appCompatTextView;
    }

    @Override
    public final Object invoke(Object colorArg, Object hexArg) {
        int intValue = ((Number) colorArg).intValue();
        String str = (String) hexArg;
        Intrinsics.checkNotNullParameter(str, "colorHex");
        // A numeric 0 saves the fully transparent hex instead of the given text, so on this path
        // overlayColor always holds #00000000 for color 0.
        if (intValue == 0) {
            this.owner.getClass();
            this.owner.overlayColor = "#00000000";
        } else {
            this.owner.getClass();
            this.owner.overlayColor = str;
        }
        this.previewView.setTextColor(intValue);
        return Unit.INSTANCE;
    }
}
