package v4;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.HashSet;
import java.util.List;

import app.billing.BillingRepository;
import app.billing.QueryPurchasesResult;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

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
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QueryPurchasesResult(list, repository, purchases, null));
        } else {
            Log.w("BillingRepository", "queryPurchases failed: " + billingResult.b);
        }
    }
}
