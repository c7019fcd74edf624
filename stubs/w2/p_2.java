// Stand-in for the Play Billing client's queryPurchasesAsync task under its renamed name: it
// reports the purchases of the given product type the client holds (none unless a test set some).
package w2;

import java.util.concurrent.Callable;

public final class p_2 implements Callable<Void> {
    private final a_2 client;
    private final String productType;
    private final PurchasesResponseListener listener;

    public p_2(a_2 client, String productType, PurchasesResponseListener listener) {
        this.client = client;
        this.productType = productType;
        this.listener = listener;
    }

    @Override
    public Void call() {
        listener.a(u_2.i, client.purchases(productType));
        return null;
    }
}
