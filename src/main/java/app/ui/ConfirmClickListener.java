/*
 * Confirms the styled text entry. When the input holds non-blank text, it passes the trimmed text,
 * the owner's backgroundColor and overlayColor to the TextCallback, then dismisses the owner's
 * exitDialog. Blank input leaves everything unchanged.
 */
package app.ui;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.zalrorio.lite.ui.edit.EditImageActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ConfirmClickListener implements View.OnClickListener {
    public final AppCompatEditText inputField;
    public final DialogUtils owner;
    public final DialogUtils.TextCallback listener;

    public ConfirmClickListener(AppCompatEditText appCompatEditText,
                                DialogUtils dialogUtils,
                                EditImageActivity.AddTextCallback textCallback) {
        this.inputField = appCompatEditText;
        this.owner = dialogUtils;
        this.listener = textCallback;
    }

    @Override
    public final void onClick(View view) {
        AppCompatEditText inputField = this.inputField;
        DialogUtils owner = this.owner;
        DialogUtils.TextCallback listener = this.listener;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        boolean hasText = true;
        // If the trimmed text is empty, nothing happens and the dialog stays open.
        if (StringsKt.trim(String.valueOf(inputField.getText())).toString().length() <= 0) {
            hasText = false;
        }
        if (hasText) {
            // Both colors are logged before the callback runs, so the values handed on can be
            // checked in the log.
            Log.d("DialogUtils", "background color is " + owner.overlayColor);
            StringBuilder sb = new StringBuilder("background color is ");
            owner.getClass();
            sb.append(owner.backgroundColor);
            Log.d("DialogUtils", sb.toString());
            // A null listener still lets the dialog close; only the callback is skipped.
            if (listener != null) {
                // The text is trimmed again here, so for input "  Hi " the callback receives "Hi".
                listener.onTextStyled(StringsKt.trim(String.valueOf(inputField.getText())).toString(),
                        owner.backgroundColor, owner.overlayColor);
            }
            Dialog dialog = owner.exitDialog;
            // exitDialog must be set on the owner before this click, or checkNotNull throws and
            // the dialog stays open.
            Intrinsics.checkNotNull(dialog);
            dialog.dismiss();
        }
    }
}
