/*
 * Click handler with two behaviours, chosen by the constructor used. Mode 0 reports whether the
 * purchase container is highlighted and then closes the purchase dialog. Mode 1 configures a y3
 * builder with a ColorPickerTextCallback and calls a() on it. The view and extra fields hold
 * different types in each mode, and onClick casts them back to match.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalrorio.lite.R;

import app.ui.DialogUtils.Callbacks;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.jvm.internal.Intrinsics;

public final class DialogActionListener implements View.OnClickListener {

    /**
     * Set only by the constructors: 0 for the ConstraintLayout constructor, 1 for the edit-text
     * constructor. onClick treats any value other than 0 as mode 1.
     */
    public final int mode;

    /**
     * A ConstraintLayout in mode 0 and an AppCompatEditText in mode 1; the casts in onClick rely
     * on this pairing.
     */
    public final View view;

    public final Activity activity;

    /**
     * Holds a Callbacks in mode 0 and an AppCompatTextView swatch in mode 1.
     */
    public final Object extra;

    public final DialogUtils fragment;

    public DialogActionListener(
            ConstraintLayout view,
            Activity activity,
            DialogUtils.Callbacks listener,
            DialogUtils fragment
    ) {
        super();
        this.mode = 0;

        this.view = view;
        this.activity = activity;
        this.extra = listener;
        this.fragment = fragment;
    }

    public DialogActionListener(
            Activity activity,
            DialogUtils fragment,
            AppCompatEditText editText,
            AppCompatTextView colorPreviewSwatch
    ) {
        super();
        this.mode = 1;

        this.activity = activity;
        this.fragment = fragment;
        this.view = editText;
        this.extra = colorPreviewSwatch;
    }

    @Override
    public final void onClick(View v) {
        View view;
        switch (mode) {
            case 0: {
                view = this.view;
                Activity activity = this.activity;
                Callbacks listener = (Callbacks) this.extra;
                DialogUtils fragment = this.fragment;

                ConstraintLayout noAdsSelectedContainer = (ConstraintLayout) view;
                // The chosen option is recognised by its selected background drawable.
                boolean isSelected = Intrinsics.areEqual(noAdsSelectedContainer.getBackground().getConstantState(), androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.bg_purchase_selected).getConstantState());
                if (isSelected) {
                    listener.onShow();
                } else {
                    listener.onClose();
                }

                // The callback has already run by this point. If the dialog field is still null,
                // dismissal is skipped.
                AlertDialog purchaseDialog = fragment.purchaseDialog;
                if (purchaseDialog != null) {
                    purchaseDialog.dismiss();
                }
                break;
            }
            default: {
                Activity activity = this.activity;
                DialogUtils fragment = this.fragment;
                view = this.view;
                AppCompatTextView colorPreviewSwatch = (AppCompatTextView) this.extra;
                y3.f_2.a_2 builder = new y3.f_2.a_2(activity);
                builder.i = b4.a_2.CIRCLE;
                builder.g = Boxing.boxInt(R.color.black);

                // The callback receives the fragment, the edit text and the swatch. The second
                // callback wraps TextColorPickerNoOp.
                builder.e = new y3.d_2(new ColorPickerTextCallback(fragment, (AppCompatEditText) view, colorPreviewSwatch));
                builder.f = new y3.e_2(TextColorPickerNoOp.INSTANCE);
                builder.a();
                break;
            }
        }
    }
}
