// Stand-in for the Play Billing PurchasesResponseListener: a is onQueryPurchasesResponse.
package w2;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesResponseListener {
    void a(d_2 billingResult, List<Purchase> purchases);
}
