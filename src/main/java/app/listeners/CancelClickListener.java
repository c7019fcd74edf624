package app.listeners;

import android.view.View;

import com.zalrorio.lite.ui.myfiles.MyFilesActivity;

import app.myfiles.BillingPurchaseCallback;

/**
 * The popup's purchase button: shows the purchase dialog with the known products, buying through
 * BillingPurchaseCallback, and closes the popup.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final int kind;
    public final MyFilesActivity activity;

    public CancelClickListener(int kind, MyFilesActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.dialogUtils.showPurchaseDialog(activity.products, new BillingPurchaseCallback(activity));
        if (activity.popupDialog != null) {
            activity.popupDialog.dismiss();
        }
    }
}
