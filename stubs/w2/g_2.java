// Stand-in for the Play Billing PurchasesUpdatedListener under its renamed name: a is
// onPurchasesUpdated.
package w2;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface g_2 {
    void a(d_2 billingResult, List<Purchase> purchases);
}
