// Stand-in for the Play Billing ProductDetailsResponseListener under its renamed name: d is
// onProductDetailsResponse; the list holds com.android.billingclient.api.ProductDetails.
package w2;

import java.util.ArrayList;

public interface f_2 {
    void d(d_2 billingResult, ArrayList<?> productDetailsList);
}
