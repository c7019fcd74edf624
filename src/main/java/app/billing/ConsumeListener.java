package app.billing;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import app.eventloop.d0;

import w2.ConsumeResponseListener;

/**
 * Consume result of a verified purchase. On OK the entitlement is granted off the main thread;
 * any other code is only logged.
 */
public final class ConsumeListener implements ConsumeResponseListener {
    public final BillingRepository repository;
    public final Purchase purchase;
    public final boolean showToast;

    public ConsumeListener(BillingRepository repository, Purchase purchase, boolean showToast) {
        this.repository = repository;
        this.purchase = purchase;
        this.showToast = showToast;
    }

    @Override
    public final void a(w2.d_2 billingResult) {
        if (billingResult.a == 0) {
            b8.a_2.I(b8.a_2.e(z5.a_2.i().P(d0.b)), null, new DisburseEntitlementCoroutine(repository, purchase, showToast, null), 3);
        } else {
            Log.w("BillingRepository", "consume failed: " + billingResult.b);
        }
    }
}
