package app.billing;

/**
 * One row of the AugmentedSkuDetails table: a store product and whether it can still be bought
 * (canPurchase is false once the user owns it).
 */
public final class AugmentedSkuDetails {
    public boolean canPurchase;
    public String sku;
    public String type;
    public String price;
    public String title;
    public String description;
    public String trialPeriod;
    public String subscriptionPeriod;
    public String originalJson;
    public String currencyCode;

    public AugmentedSkuDetails(boolean canPurchase, String sku, String type, String price, String title, String description,
                               String trialPeriod, String subscriptionPeriod, String originalJson, String currencyCode) {
        this.canPurchase = canPurchase;
        this.sku = sku;
        this.type = type;
        this.price = price;
        this.title = title;
        this.description = description;
        this.trialPeriod = trialPeriod;
        this.subscriptionPeriod = subscriptionPeriod;
        this.originalJson = originalJson;
        this.currencyCode = currencyCode;
    }
}
