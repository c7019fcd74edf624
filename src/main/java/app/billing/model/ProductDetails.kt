package app.billing.model

import com.google.gson.annotations.SerializedName

/** The store's product-details JSON, as the purchase screens read it with Gson. */
class ProductDetails {
    var productId: String? = null
    var type: String? = null
    var title: String? = null
    var description: String? = null
    var subscriptionOfferDetails: ArrayList<SubscriptionOfferDetails>? = null
}

/** One offer of a subscription: its token and its pricing phases in order. */
class SubscriptionOfferDetails {
    @SerializedName("offerIdToken")
    var offerToken: String? = null
    var pricingPhases: List<PricingPhase> = ArrayList()
}

/**
 * One pricing phase. phaseType is the store's recurrence mode: 1 the recurring price, 2 a phase for
 * a fixed number of cycles (a free trial when priceAmount is 0).
 */
class PricingPhase {
    @SerializedName("recurrenceMode")
    var phaseType: Int = 0

    @SerializedName("priceAmountMicros")
    var priceAmount: Long = 0
    lateinit var formattedPrice: String
    var priceCurrencyCode: String? = null
    var billingPeriod: String? = null
}
