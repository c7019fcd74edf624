/*
 * Receives the store's answer to consuming a purchase and, for a zero result, starts
 * DisburseEntitlementCoroutine with the repository, purchase and toast flag captured at
 * construction.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import w2.ConsumeResponseListener;

/**
 * Consume result of a verified purchase. On OK the entitlement is granted off the main thread;
 * any other code is only logged.
 */
public final class ConsumeListener implements ConsumeResponseListener {
    public final BillingRepository repository;
    public final Purchase purchase;
    /**
     * Passed through to the coroutine untouched.
     */
    public final boolean showToast;

    public ConsumeListener(BillingRepository repository, Purchase purchase, boolean showToast) {
        this.repository = repository;
        this.purchase = purchase;
        this.showToast = showToast;
    }

    @Override
    public final void a(w2.d_2 billingResult) {
        if (billingResult.a == 0) {
            // A fresh Job on the IO dispatcher gives the grant its own scope, so it runs off the
            // main thread and no caller's cancellation stops it; the launch returns at once.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DisburseEntitlementCoroutine(repository, purchase, showToast, null));
        } else {
            Log.w("BillingRepository", "consume failed: " + billingResult.b);
        }
    }
}
