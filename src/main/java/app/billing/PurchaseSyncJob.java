package app.billing;

import com.android.billingclient.api.ProductDetails;
import com.google.gson.Gson;
import com.zalrorio.lite.database.AppDatabase;

import dd.p_2;

import java.util.List;

import app.billing.model.PricingPhase;
import app.billing.model.SubscriptionOfferDetails;
import app.eventloop.t_2;

/**
 * Stores the products the store listed in the AugmentedSkuDetails table, with the price and periods
 * read from their product-details JSON. Rows already there keep their canPurchase.
 */
public final class PurchaseSyncJob extends xc.h_2 implements p_2 {
    public final List<?> productDetailsList;
    public final BillingRepository repository;

    @Override
    public final Object i(Object obj) {
        b6.b_2.D(obj);
        BillingRepository repo = this.repository;
        if (repo.localCacheBillingClient == null) {
            repo.localCacheBillingClient = AppDatabase.companion.getInstance(repo.application);
        }
        SkuDetailsDao dao = repo.localCacheBillingClient.getSkuDetailsDao();
        if (productDetailsList == null) {
            return tc.g_2.a;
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
            if (offers != null && !offers.isEmpty()) {
                // The first offer's phases: a free type-2 phase is the trial, the type-1 phase the price.
                for (PricingPhase phase : offers.get(0).getPricingPhases()) {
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
        return tc.g_2.a;
    }

    public PurchaseSyncJob(List<?> productDetailsList, BillingRepository repository, vc.d_2<? super PurchaseSyncJob> continuation) {
        super(continuation);
        this.productDetailsList = productDetailsList;
        this.repository = repository;
    }

    @Override
    public final vc.d_2<tc.g_2> c(Object obj, vc.d_2<?> continuation) {
        return (vc.d_2<tc.g_2>) (vc.d_2) new PurchaseSyncJob(this.productDetailsList, this.repository, (vc.d_2) continuation);
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        PurchaseSyncJob coroutine = (PurchaseSyncJob) (Object) c((t_2) scope, (vc.d_2) continuation);
        kotlin.Unit unit = tc.g_2.a;
        coroutine.i(unit);
        return unit;
    }
}
