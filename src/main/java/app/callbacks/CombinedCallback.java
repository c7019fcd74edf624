/*
 * Receives the product details the store returned for a query and starts the purchase flow for the
 * one whose id equals productId, using the offer token of its first subscription offer. A failed
 * query, no matching product or a product without offers only logs a warning.
 */
package app.callbacks;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.ProductDetails;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.billing.BillingRepository;
import app.billing.model.SubscriptionOfferDetails;

/**
 * Product details for a purchase: starts the store's purchase flow for productId with its first
 * offer. The result of the flow arrives at the repository's purchase-update callback.
 */
public final class CombinedCallback implements w2.f_2 {
    public final String productId;
    public final BillingRepository repository;
    public final Activity activity;

    public CombinedCallback(String productId, BillingRepository repository, Activity activity) {
        this.productId = productId;
        this.repository = repository;
        this.activity = activity;
    }

    @Override
    public final void d(w2.d_2 billingResult, ArrayList<?> list) {
        // A zero result with a null list is treated as a failure too.
        if (billingResult.a != 0 || list == null) {
            Log.w("BillingRepository", "product details failed: " + billingResult.b);
            return;
        }
        for (Object item : list) {
            ProductDetails details = (ProductDetails) item;
            // Other products in the answer are skipped; the id must match exactly.
            if (!details.getProductId().equals(productId)) {
                continue;
            }
            app.billing.model.ProductDetails model = new Gson().fromJson(details.getOriginalJson(), app.billing.model.ProductDetails.class);
            ArrayList<SubscriptionOfferDetails> offers = model.getSubscriptionOfferDetails();
            if (offers == null || offers.isEmpty()) {
                Log.w("BillingRepository", "no offer for " + productId);
                return;
            }
            // A nonzero result is logged and nothing is retried.
            w2.d_2 result = repository.playStoreBillingClient.launchBillingFlow(activity, details, offers.get(0).getOfferToken());
            if (result.a != 0) {
                Log.w("BillingRepository", "launchBillingFlow failed: " + result.b);
            }
            return;
        }
        // Reached only when no listed product matched, because a match always returns.
        Log.w("BillingRepository", "product not listed: " + productId);
    }
}
