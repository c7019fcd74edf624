package app.billing;

/**
 * A product as the purchase screens show it: its id and the store's product-details JSON.
 */
public final class ProductInfo {
    public final String productId;
    public final String productDetailsJson;

    public ProductInfo(String productId, String productDetailsJson) {
        this.productId = productId;
        this.productDetailsJson = productDetailsJson;
    }
}
