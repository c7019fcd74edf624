/*
 * Grants the entitlement for one purchase in a single step that runs straight through, without
 * suspending. It updates the database entry for the purchase's orderId, may post the one-time
 * purchase toast, and commits the IS_FIRST_TIME_PURCHASE_CHECK and APP_PURCHASED flags. Finally it
 * posts true to the repository's entitlement LiveData.
 */
package app.billing;

import com.android.billingclient.api.Purchase;
import com.zalrorio.lite.database.AppDatabase;

import kotlin.jvm.functions.Function2;

import app.ui.AppPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.zalrorio.lite.newpurchase.BillingRepository$disburseNonConsumableEntitlement$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
public final class DisburseEntitlementCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean showToast;
    public final Purchase purchase;
    public final BillingRepository repository;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Reads the repository's database field directly, so an earlier step must have opened it;
        // otherwise it throws.
        AppDatabase db = this.repository.localCacheBillingClient;
        if (db != null) {
            db.getSkuDetailsDao().updateEntitlement(purchase.c.optString("orderId"), false);
            // The toast is posted at most once while IS_APP_PURCHASE_TOAST_SHOWN stays true: it
            // needs APP_PURCHASED and the shown flag both false, and the shown flag is committed
            // even when showToast is false, so a silent run uses up the toast.
            if (!this.repository.prefs.prefs.getBoolean("APP_PURCHASED", false) && !this.repository.prefs.prefs.getBoolean("IS_APP_PURCHASE_TOAST_SHOWN", false)) {
                AppPreferences toastPrefs = this.repository.prefs;
                toastPrefs.editor.putBoolean("IS_APP_PURCHASE_TOAST_SHOWN", true);
                toastPrefs.editor.commit();
                if (this.showToast) {
                    this.repository.purchaseToastLiveData.postValue(true);
                }
            }
            AppPreferences firstCheckPrefs = this.repository.prefs;
            firstCheckPrefs.editor.putBoolean("IS_FIRST_TIME_PURCHASE_CHECK", true);
            firstCheckPrefs.editor.commit();
            // APP_PURCHASED is written last, after the toast check above has read its earlier
            // value.
            this.repository.entitlementGrantedLiveData.postValue(true);
            AppPreferences purchasedPrefs = this.repository.prefs;
            purchasedPrefs.editor.putBoolean("APP_PURCHASED", true);
            purchasedPrefs.editor.commit();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("localCacheBillingClient");
        throw null;
    }

    public DisburseEntitlementCoroutine(BillingRepository repository, Purchase purchase, boolean showToast, Continuation<? super DisburseEntitlementCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.repository = repository;
        this.purchase = purchase;
        this.showToast = showToast;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Creates a fresh copy carrying the same repository, purchase and toast flag.
        return (Continuation) new DisburseEntitlementCoroutine(this.repository, this.purchase, this.showToast, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke runs the body immediately and returns Unit.
        DisburseEntitlementCoroutine coroutine = (DisburseEntitlementCoroutine) (Object) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
