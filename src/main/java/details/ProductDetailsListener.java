package details;

import java.util.ArrayList;

import app.billing.BillingRepository;
import app.billing.PurchaseSyncJob;
import app.eventloop.d0;

/**
 * Result of the product-details query. On OK the products are stored by PurchaseSyncJob; every
 * other code is dropped.
 */
public final class ProductDetailsListener implements w2.f_2 {
    public final BillingRepository repository;

    public ProductDetailsListener(BillingRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void d(w2.d_2 billingResult, ArrayList<?> list) {
        if (billingResult.a == 0) {
            b8.a_2.I(b8.a_2.e(z5.a_2.i().P(d0.b)), null, new PurchaseSyncJob(list, repository, null), 3);
        }
    }
}
