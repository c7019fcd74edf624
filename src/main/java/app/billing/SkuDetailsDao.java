package app.billing;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * The cached store products (table AugmentedSkuDetails).
 */
public interface SkuDetailsDao {
    /** Every cached product. */
    LiveData<List<AugmentedSkuDetails>> getBillingCache();

    /** The subscriptions, as the purchase screens list them. */
    LiveData<List<ProductInfo>> getSubscriptionCache();

    /** Every cached product; not on the main thread. */
    List<AugmentedSkuDetails> getAll();

    /** Stores a product; an existing row keeps its canPurchase. */
    void insertOrUpdate(AugmentedSkuDetails details);

    void updateEntitlement(String sku, boolean canPurchase);
}
