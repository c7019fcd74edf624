/*
 * Selects red as the signature pen color. The red swatch gets true in DialogUtils.applyCardStyle,
 * blue and black get false, then the SignaturePad pen color is set. It mirrors
 * PenColorBlueClickListener, so a new swatch must be styled in both listeners to keep exactly one
 * swatch marked true.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.github.gcacace.signaturepad.views.SignaturePad;
import kotlin.jvm.internal.Intrinsics;

public final class PenColorRedClickListener implements View.OnClickListener {
    public final DialogUtils owner;
    public final View blueView;
    public final Activity activity;
    public final View redView;
    public final View blackView;
    public final SignaturePad signaturePad;

    public PenColorRedClickListener(DialogUtils dialogUtils,
                                    View blueView,
                                    Activity activity,
                                    View redView,
                                    View blackView,
                                    SignaturePad signaturePad) {
        this.owner = dialogUtils;
        this.blueView = blueView;
        this.activity = activity;
        this.redView = redView;
        this.blackView = blackView;
        this.signaturePad = signaturePad;
    }

    @Override
    public final void onClick(View view) {
        DialogUtils dialogUtils = this.owner;
        View blueView = this.blueView;
        Activity activity = this.activity;
        View redView = this.redView;
        View blackView = this.blackView;
        SignaturePad signaturePad = this.signaturePad;
        // The null checks come first, so a missing owner or activity throws before any swatch is
        // restyled.
        Intrinsics.checkNotNullParameter(dialogUtils, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$this_apply");
        Intrinsics.checkNotNullExpressionValue(blueView, "viewBlue");
        DialogUtils.applyCardStyle(blueView, "#406ec6", activity, false);
        Intrinsics.checkNotNullExpressionValue(redView, "viewRed");
        // Only this call passes true, which matches the red ink set below.
        DialogUtils.applyCardStyle(redView, "#c33333", activity, true);
        Intrinsics.checkNotNullExpressionValue(blackView, "viewBlack");
        DialogUtils.applyCardStyle(blackView, "#000000", activity, false);
        // The ink is #E53935 while the swatch is drawn with #c33333; the two are set separately.
        signaturePad.setPenColor(Color.parseColor("#E53935"));
    }
}
