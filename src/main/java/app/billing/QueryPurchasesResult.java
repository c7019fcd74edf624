package app.billing;

import com.android.billingclient.api.Purchase;
import com.zalrorio.lite.database.AppDatabase;

import dd.p_2;

import java.util.AbstractCollection;
import java.util.HashSet;
import java.util.List;

import app.eventloop.t_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Continues a purchase query. It merges the returned purchases into the shared set and then
 * processes them without a toast.
 */
@xc.e_2(c = "com.zalrorio.lite.newpurchase.BillingRepository$queryPurchasesAsync$1$1$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
public final class QueryPurchasesResult extends xc.h_2 implements p_2 {
    public final List<Purchase> purchasesList;
    public final BillingRepository repository;
    public final HashSet<Purchase> purchases;

    @Override
    public final Object i(Object o) {
        b6.b_2.D(o);
        List<Purchase> list = this.purchasesList;
        AbstractCollection abstractCollection = this.purchases;
        BillingRepository repo = this.repository;
        abstractCollection.addAll(list);
        // When the query returns no purchases, all three subscription IDs are written with true
        // before processing.
        if (list.size() == 0) {
            AppDatabase yearlyDb = repo.localCacheBillingClient;
            if (yearlyDb == null) {
                Intrinsics.throwUninitializedPropertyAccessException("localCacheBillingClient");
                throw null;
            }
            yearlyDb.getSkuDetailsDao().updateEntitlement("1_year", true);
            AppDatabase monthlyDb = repo.localCacheBillingClient;
            if (monthlyDb == null) {
                Intrinsics.throwUninitializedPropertyAccessException("localCacheBillingClient");
                throw null;
            }
            monthlyDb.getSkuDetailsDao().updateEntitlement("1_month", true);
            AppDatabase trialDb = repo.localCacheBillingClient;
            if (trialDb == null) {
                Intrinsics.throwUninitializedPropertyAccessException("localCacheBillingClient");
                throw null;
            }
            trialDb.getSkuDetailsDao().updateEntitlement("1_month_trial", true);
        }

        // Runs even when the list is empty. Processing an empty set writes APP_PURCHASED false and
        // sets purchasedFlag.
        this.repository.processPurchases(this.purchases, false);

        return tc.g_2.a;
    }

    public QueryPurchasesResult(List<Purchase> list, BillingRepository repository, HashSet<Purchase> set, vc.d_2<? super QueryPurchasesResult> continuation) {
        super(continuation);
        this.purchasesList = list;
        this.repository = repository;
        this.purchases = set;
    }

    @Override
    public final vc.d_2<tc.g_2> c(Object obj, vc.d_2<?> continuation) {
        return (vc.d_2<tc.g_2>) (vc.d_2) new QueryPurchasesResult(this.purchasesList, this.repository, this.purchases, (vc.d_2) continuation);
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        QueryPurchasesResult coroutine = (QueryPurchasesResult) (Object) c((t_2) scope, (vc.d_2) continuation);
        kotlin.Unit unit = tc.g_2.a;
        coroutine.i(unit);
        return unit;
    }
}
