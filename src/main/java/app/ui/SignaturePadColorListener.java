/*
 * Click handler for the black pen option: it restyles the three colour swatches through
 * DialogUtils.applyCardStyle and switches the signature pad's pen to black.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.github.gcacace.signaturepad.views.SignaturePad;

public final class SignaturePadColorListener implements View.OnClickListener {

    public final DialogUtils fragment;

    public final View viewBlue;

    public final Activity activity;

    public final View viewRed;

    public final View viewBlack;

    public final SignaturePad signaturePad;

    public SignaturePadColorListener(
            DialogUtils fragment,
            View viewBlue,
            Activity activity,
            View viewRed,
            View viewBlack,
            SignaturePad signaturePad
    ) {
        super();

        this.fragment = fragment;
        this.viewBlue = viewBlue;
        this.activity = activity;
        this.viewRed = viewRed;
        this.viewBlack = viewBlack;
        this.signaturePad = signaturePad;
    }

    @Override
    public final void onClick(View v) {
        View viewBlue = this.viewBlue;
        Activity activity = this.activity;
        View viewRed = this.viewRed;
        View viewBlack = this.viewBlack;
        SignaturePad signaturePad = this.signaturePad;
        // Each swatch is styled with its own colour. true is passed only for the black swatch, and
        // false for blue and red, so exactly one swatch gets the true style on each click.
        DialogUtils.applyCardStyle(viewBlue, "#406ec6", activity, false);
        DialogUtils.applyCardStyle(viewRed, "#c33333", activity, false);
        DialogUtils.applyCardStyle(viewBlack, "#000000", activity, true);
        // The pen colour is set separately from the swatch styling; #000000 parses to opaque
        // black.
        signaturePad.setPenColor(Color.parseColor("#000000"));
    }
}
