/*
 * Handles the product-details query's answer. When the result's a field is 0, it launches
 * PurchaseSyncJob with the list and the repository on the IO dispatcher; any other value does
 * nothing.
 */
package details;

import java.util.ArrayList;

import app.billing.BillingRepository;
import app.billing.PurchaseSyncJob;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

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
            // Each call builds a fresh scope with its own Job, so the launched job is tied to no
            // caller's lifecycle.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PurchaseSyncJob(list, repository, null));
        }
    }
}
