/*
 * Dialog callbacks that start a subscription purchase through the activity's BillingViewModel,
 * each callback with its own product id. Both throw the Kotlin uninitialized-property exception if
 * billingViewModel has not been assigned.
 */
package app.myfiles;

import com.zalrorio.lite.ui.myfiles.MyFilesActivity;

import app.billing.BillingViewModel;
import app.ui.DialogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class BillingPurchaseCallback extends DialogUtils.Callbacks
{
    public final MyFilesActivity activity;
    public BillingPurchaseCallback(MyFilesActivity activity)
    {
        this.activity = activity;
    }

    /**
     * onClose starts the "1_year" purchase and onShow "1_month". The id must match a product known
     * to the billing setup.
     */
    @Override
    public final void onClose() {
        BillingViewModel billingViewModel = activity.billingViewModel;
        if (billingViewModel != null) {
            billingViewModel.purchase(activity, "1_year");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
            throw null;
        }
    }

    /**
     * Same as onClose except for the product id passed to purchase.
     */
    @Override
    public final void onShow() {
        BillingViewModel billingViewModel = activity.billingViewModel;
        if (billingViewModel != null) {
            billingViewModel.purchase(activity, "1_month");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
            throw null;
        }
    }
}
