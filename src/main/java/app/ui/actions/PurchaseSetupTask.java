/*
 * Ad listener for the purchase screen that adds one ad-click count to preferences when an ad is
 * shown, unless the activity's hasPendingAction flag is already set.
 */
package app.ui.actions;

import com.zalrorio.lite.ui.PurchaseActivity;

import app.ui.AppPreferences;

import com.zalrorio.lite.listener.MyAdListener;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseSetupTask extends MyAdListener {

    public final PurchaseActivity activity;

    public PurchaseSetupTask(PurchaseActivity purchaseActivity) {
        super();
        this.activity = purchaseActivity;
    }

    @Override
    public final void onAdShown() {
        // Because the flag is checked before it is set, a second show while the flag is true is
        // not counted. If preferenceAdapter is missing, the method throws before the flag is set.
        if (!this.activity.hasPendingAction) {
            AppPreferences preferenceAdapter = this.activity.preferenceAdapter;
            if (preferenceAdapter != null) {
                preferenceAdapter.incrementAdClickCount();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("preferenceAdapter");
                throw null;
            }
        }
        this.activity.hasPendingAction = true;
    }

}
