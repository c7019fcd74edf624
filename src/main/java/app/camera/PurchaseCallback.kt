package app.camera

import app.billing.ProductInfo
import com.zalrorio.lite.ui.camerascreen.MainActivity

/** Keeps the products the billing view model lists, for the purchase dialog's prices. */
class PurchaseCallback(private val activity: MainActivity) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // An empty or missing list keeps the products already held.
        @Suppress("UNCHECKED_CAST")
        val list = value as List<ProductInfo>?
        if (!list.isNullOrEmpty()) activity.products = list
    }
}
