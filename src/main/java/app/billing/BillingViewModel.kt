package app.billing

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The purchase state, the store's products and the purchase call for the screens. One
 * BillingRepository serves the whole process; the first view model opens its cache and connects it.
 */
class BillingViewModel(application: Application) : AndroidViewModel(application) {
    private val repository: BillingRepository = synchronized(BillingRepository::class.java) {
        BillingRepository.instance ?: BillingRepository(application).also {
            BillingRepository.instance = it
            // Opens the cache database before the store's answers are written to it.
            it.entitlementDao.value
            it.initBillingClient()
        }
    }

    /** Emits once the store reports no verified purchase: the user is unpaid. */
    @JvmField
    val purchaseState: LiveData<Boolean> = repository.purchasedFlag

    /** Emits when a purchase has been granted; the screens restart the app on it. */
    @JvmField
    val restartRequired: LiveData<Boolean> = repository.entitlementGrantedLiveData

    /** The subscriptions the store listed, from the cache. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val productInfoList: LiveData<List<ProductInfo>> = repository.entitlementDao.value as LiveData<List<ProductInfo>>

    /** Starts the store's purchase flow for productId; its result reaches the repository. */
    fun purchase(activity: Activity, productId: String) {
        viewModelScope.launch { repository.launchBillingFlow(activity, productId) }
    }
}
