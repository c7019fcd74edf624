/*
 * Takes the list of subscription purchases returned by a query, adds it to the set owned by the
 * caller and sends that set to processPurchases with the toast off. When the list is empty, it
 * first updates each of the three subscription ids that BillingRepository.b requests, passing
 * true, in the database.
 */
package app.billing;

import com.android.billingclient.api.Purchase;
import com.zalrorio.lite.database.AppDatabase;

import kotlin.jvm.functions.Function2;

import java.util.AbstractCollection;
import java.util.HashSet;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.zalrorio.lite.newpurchase.BillingRepository$queryPurchasesAsync$1$1$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
public final class QueryPurchasesResult extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<Purchase> purchasesList;
    public final BillingRepository repository;
    public final HashSet<Purchase> purchases;

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        List<Purchase> list = this.purchasesList;
        AbstractCollection abstractCollection = this.purchases;
        BillingRepository repo = this.repository;
        // The results are merged into the set handed over by the caller rather than copied into a
        // new one.
        abstractCollection.addAll(list);
        // For an empty result each of the three ids is updated in turn; each step rereads the
        // database field and throws if it is still null.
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

        // The set is processed even when empty, so ProcessPurchasesCoroutine still posts
        // purchasedFlag and clears APP_PURCHASED; false is passed on to each ConsumeListener.
        this.repository.processPurchases(this.purchases, false);

        return Unit.INSTANCE;
    }

    public QueryPurchasesResult(List<Purchase> list, BillingRepository repository, HashSet<Purchase> set, Continuation<? super QueryPurchasesResult> continuation) {
        super(2, (Continuation) continuation);
        this.purchasesList = list;
        this.repository = repository;
        this.purchases = set;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy keeps references to the same list, repository and set.
        return (Continuation) new QueryPurchasesResult(this.purchasesList, this.repository, this.purchases, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke runs the body immediately on the calling thread and returns Unit.
        QueryPurchasesResult coroutine = (QueryPurchasesResult) (Object) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
