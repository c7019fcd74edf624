package com.luck.picture.lib;

import android.app.Dialog;
import android.view.View;

import app.ui.DialogUtils;

/**
 * The app's own click listeners, merged into one class parked in the picker's package; kind picks
 * the action. Kind 3 (My Files' feedback row) belongs to that screen.
 */
public final class g_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public g_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4:
                // The purchase dialog's close button.
                DialogUtils dialogUtils = (DialogUtils) target;
                if (dialogUtils.purchaseDialog != null) {
                    dialogUtils.purchaseDialog.dismiss();
                }
                break;
            case 5:
                // A confirmation dialog's cancel button.
                ((Dialog) target).dismiss();
                break;
        }
    }
}
