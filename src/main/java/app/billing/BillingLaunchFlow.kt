/*
 * Builds a fixed list of three product entries, each with an id string and type "subs", wraps them
 * in a query, and passes it to the billing client's d method with a CombinedCallback.
 */
package app.billing

import android.app.Activity
import app.callbacks.CombinedCallback
import app.billing.BillingRepository
import w2.h_2

suspend fun BillingRepository.launchBillingFlow(activity: Activity, productId: String) {
    val products = listOf(
        h_2.b_2.a_2().apply {
            this.a = "1_month"
            this.b = "subs"
        }.a(),
        h_2.b_2.a_2().apply {
            this.a = "1_year"
            this.b = "subs"
        }.a(),
        h_2.b_2.a_2().apply {
            this.a = "1_month_trial"
            this.b = "subs"
        }.a()
    )
    val builder = h_2.a_2()
    builder.a(products)
    val billingClient = playStoreBillingClient
    // productId never enters the query list; it reaches only the callback, together with this
    // repository and the activity.
    billingClient.d(h_2(builder), CombinedCallback(productId, this, activity))
}
