/*
 * Runs as a suspend lambda: invoke builds a fresh copy through create and runs invokeSuspend,
 * which opens the app database through the repository if needed and writes one row per listed
 * product via SkuDetailsDao.insertOrUpdate. Each product's original JSON is parsed with Gson into
 * the model classes, and its trial, price, currency and billing period come from the first
 * subscription offer.
 */
package app.billing;

import com.android.billingclient.api.ProductDetails;
import com.google.gson.Gson;
import com.zalrorio.lite.database.AppDatabase;

import kotlin.jvm.functions.Function2;

import java.util.List;

import app.billing.model.PricingPhase;
import app.billing.model.SubscriptionOfferDetails;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Stores the products the store listed in the AugmentedSkuDetails table, with the price and periods
 * read from their product-details JSON. Rows already there keep their canPurchase.
 */
public final class PurchaseSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<?> productDetailsList;
    public final BillingRepository repository;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        BillingRepository repo = this.repository;
        if (repo.localCacheBillingClient == null) {
            // The repository's database handle is created lazily and kept on it, so later jobs
            // reuse it.
            repo.localCacheBillingClient = AppDatabase.companion.getInstance(repo.application);
        }
        SkuDetailsDao dao = repo.localCacheBillingClient.getSkuDetailsDao();
        // A null list from the store writes nothing.
        if (productDetailsList == null) {
            return Unit.INSTANCE;
        }
        for (Object item : productDetailsList) {
            ProductDetails details = (ProductDetails) item;
            String json = details.getOriginalJson();
            app.billing.model.ProductDetails model = new Gson().fromJson(json, app.billing.model.ProductDetails.class);
            String price = null;
            String currencyCode = null;
            String subscriptionPeriod = null;
            String trialPeriod = null;
            List<SubscriptionOfferDetails> offers = model.getSubscriptionOfferDetails();
            // With no offer, price, currency and both periods stay null in the stored row.
            if (offers != null && !offers.isEmpty()) {
                // The first offer's phases: a free type-2 phase is the trial, the type-1 phase the price.
                for (PricingPhase phase : offers.get(0).getPricingPhases()) {
                    // Example: phases (2, 0 micros, P1W) and (1, 990000 micros, $0.99, USD, P1M)
                    // give trial P1W, price $0.99, currency USD and period P1M; a priced type-2
                    // phase is skipped, and a later type-1 phase overwrites an earlier one.
                    if (phase.getPhaseType() == 2 && phase.getPriceAmount() == 0) {
                        trialPeriod = phase.getBillingPeriod();
                    } else if (phase.getPhaseType() == 1) {
                        price = phase.formattedPrice;
                        currencyCode = phase.getPriceCurrencyCode();
                        subscriptionPeriod = phase.getBillingPeriod();
                    }
                }
            }
            dao.insertOrUpdate(new AugmentedSkuDetails(true, details.getProductId(), details.getProductType(), price,
                    model.getTitle(), model.getDescription(), trialPeriod, subscriptionPeriod, json, currencyCode));
        }
        return Unit.INSTANCE;
    }

    public PurchaseSyncJob(List<?> productDetailsList, BillingRepository repository, Continuation<? super PurchaseSyncJob> continuation) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, (Continuation) continuation);
        this.productDetailsList = productDetailsList;
        this.repository = repository;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new PurchaseSyncJob(this.productDetailsList, this.repository, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invokeSuspend has no suspension point, so it finishes here before Unit is returned.
        PurchaseSyncJob coroutine = (PurchaseSyncJob) (Object) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
