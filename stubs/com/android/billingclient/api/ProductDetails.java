// Stand-in for the Play Billing ProductDetails: the product-details JSON the client stand-in holds
// for one product, with the id and type read from it.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProductDetails {
    private final String json;
    private final String productId;
    private final String productType;

    public ProductDetails(String json) throws JSONException {
        JSONObject parsed = new JSONObject(json);
        this.json = json;
        this.productId = parsed.getString("productId");
        this.productType = parsed.getString("type");
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    /** The product-details JSON, as the store sent it. */
    public String getOriginalJson() {
        return json;
    }

    @Override
    public String toString() {
        return "ProductDetails{jsonString='" + json + "'}";
    }
}
