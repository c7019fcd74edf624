package app.ui;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Color picker result for the text color, stored in owner.backgroundColor and applied to both the
 * input and the preview.
 */
public final class ColorPickerTextCallback extends ed.g_2 implements dd.p_2 {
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
    public final Object g(Object colorArg, Object hexArg) {
        int intValue = ((Number) colorArg).intValue();
        String str = (String) hexArg;
        Intrinsics.checkNotNullParameter(str, "str");
        // A value of 0 becomes transparent "#00000000" rather than the hex string passed in.
        if (intValue == 0) {
            this.owner.getClass();
            this.owner.backgroundColor = "#00000000";
        } else {
            this.owner.getClass();
            this.owner.backgroundColor = str;
        }
        // Both views are tinted with the raw int, so they stay in step.
        this.inputField.setTextColor(intValue);
        this.previewView.setTextColor(intValue);
        return tc.g_2.a;
    }
}
