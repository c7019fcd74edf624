package app.billing;

import com.android.billingclient.api.Purchase;
import com.zalrorio.lite.database.AppDatabase;

import dd.p_2;

import app.eventloop.t_2;

import app.ui.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * Records a purchase in the cache and preferences, and optionally asks for the one-time purchase
 * toast. Throws if the database was never opened.
 */
@xc.e_2(c = "com.zalrorio.lite.newpurchase.BillingRepository$disburseNonConsumableEntitlement$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
public final class DisburseEntitlementCoroutine extends xc.h_2 implements p_2 {
    public final boolean showToast;
    public final Purchase purchase;
    public final BillingRepository repository;

    @Override
    public final Object i(Object obj) {
        b6.b_2.D(obj);
        AppDatabase db = this.repository.localCacheBillingClient;
        if (db != null) {
            db.getSkuDetailsDao().updateEntitlement(purchase.c.optString("orderId"), false);
            // This reads the value from before this run, because APP_PURCHASED is written at the
            // end.
            if (!this.repository.prefs.prefs.getBoolean("APP_PURCHASED", false) && !this.repository.prefs.prefs.getBoolean("IS_APP_PURCHASE_TOAST_SHOWN", false)) {
                AppPreferences toastPrefs = this.repository.prefs;
                // The shown flag is set even when showToast is false, so a silent run uses up the
                // one-time toast.
                toastPrefs.editor.putBoolean("IS_APP_PURCHASE_TOAST_SHOWN", true);
                toastPrefs.editor.commit();
                if (this.showToast) {
                    this.repository.purchaseToastLiveData.postValue(true);
                }
            }
            AppPreferences firstCheckPrefs = this.repository.prefs;
            firstCheckPrefs.editor.putBoolean("IS_FIRST_TIME_PURCHASE_CHECK", true);
            firstCheckPrefs.editor.commit();
            this.repository.entitlementGrantedLiveData.postValue(true);
            // Written last, so the check above still sees the previous value.
            AppPreferences purchasedPrefs = this.repository.prefs;
            purchasedPrefs.editor.putBoolean("APP_PURCHASED", true);
            purchasedPrefs.editor.commit();
            return tc.g_2.a;
        }
        Intrinsics.throwUninitializedPropertyAccessException("localCacheBillingClient");
        throw null;
    }

    public DisburseEntitlementCoroutine(BillingRepository repository, Purchase purchase, boolean showToast, vc.d_2<? super DisburseEntitlementCoroutine> continuation) {
        super(continuation);
        this.repository = repository;
        this.purchase = purchase;
        this.showToast = showToast;
    }

    @Override
    public final vc.d_2<tc.g_2> c(Object obj, vc.d_2<?> continuation) {
        return (vc.d_2<tc.g_2>) (vc.d_2) new DisburseEntitlementCoroutine(this.repository, this.purchase, this.showToast, (vc.d_2) continuation);
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        DisburseEntitlementCoroutine coroutine = (DisburseEntitlementCoroutine) (Object) c((t_2) scope, (vc.d_2) continuation);
        kotlin.Unit unit = tc.g_2.a;
        coroutine.i(unit);
        return unit;
    }
}
