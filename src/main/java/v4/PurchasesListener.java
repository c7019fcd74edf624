package v4;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.HashSet;
import java.util.List;

import app.billing.BillingRepository;
import app.billing.QueryPurchasesResult;
import app.eventloop.d0;

import w2.PurchasesResponseListener;

/**
 * Result of the subscription purchase query. On OK the purchases go to QueryPurchasesResult; a
 * failed query (no connection, time-out) changes nothing, so a paid user is not reset by it.
 */
public final class PurchasesListener implements PurchasesResponseListener {
    public final HashSet<Purchase> purchases;
    public final BillingRepository repository;

    public PurchasesListener(HashSet<Purchase> purchases, BillingRepository repository) {
        this.purchases = purchases;
        this.repository = repository;
    }

    @Override
    public final void a(w2.d_2 billingResult, List<Purchase> list) {
        if (billingResult.a == 0) {
            b8.a_2.I(b8.a_2.e(z5.a_2.i().P(d0.b)), null, new QueryPurchasesResult(list, repository, purchases, null), 3);
        } else {
            Log.w("BillingRepository", "queryPurchases failed: " + billingResult.b);
        }
    }
}
