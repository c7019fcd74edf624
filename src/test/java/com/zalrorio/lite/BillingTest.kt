package com.zalrorio.lite

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import app.billing.AugmentedSkuDetails
import app.billing.BillingViewModel
import app.billing.model.ProductDetails
import app.ui.AppPreferences
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.zalrorio.lite.database.AppDatabase
import com.zalrorio.lite.ui.PurchaseActivity
import com.zalrorio.lite.ui.SettingActivity
import com.zalrorio.lite.ui.myfiles.MyFilesActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration
import java.util.concurrent.Executors

/**
 * Billing over the Play Billing stand-in: products, the purchase flow, the signature check, the cache,
 * and the purchase screen and dialog that start the flows.
 */
@RunWith(RobolectricTestRunner::class)
class BillingTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = AppPreferences.getAdapterInstance(app).prefs

    @Before fun deviceHasTheStore() {
        AppStart.freshProcess()
        w2.a_2.setPurchasesForTest(emptyList())
    }

    private fun <T> waitFor(what: () -> T?): T {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun <T> LiveData<T>.observed(): LiveData<T> = apply { observeForever { } }

    private fun rows(): List<AugmentedSkuDetails> =
        Executors.newSingleThreadExecutor().submit<List<AugmentedSkuDetails>> {
            AppDatabase.getInstance(app).getSkuDetailsDao().getAll()
        }.get().sortedBy { it.sku }

    /** Waits for the purchase query to end, then clears the flag so the next write shows. */
    private fun queryEnded(viewModel: BillingViewModel) {
        restoredUnpaid(viewModel)
        prefs.edit().remove("APP_PURCHASED").commit()
    }

    /** Waits for the purchase query to end; the store reported no verified purchase. */
    private fun restoredUnpaid(viewModel: BillingViewModel) {
        assertTrue(waitFor { viewModel.purchaseState.observed().value })
        assertFalse(prefs.getBoolean("APP_PURCHASED", true))
    }

    /** A purchase of productId as a test hands it to the store, without the store's signature. */
    private fun unsigned(productId: String) = Purchase(JSONObject().put("orderId", "GPA.0001").put("productId", productId)
        .put("purchaseToken", "token-1").put("purchaseState", 0).toString(), "c2lnbmVkIGJ5IG5vYm9keQ==")

    /**
     * The store holds only an unsigned purchase of productId: only that product's flow hands it back.
     * After [tap], waits for the check to drop it; the user stays unpaid.
     */
    private fun flowOf(productId: String, tap: () -> Unit) {
        w2.a_2.setPurchasesForTest(listOf(unsigned(productId)))
        ShadowLog.clear()
        tap()
        waitFor { ShadowLog.getLogsForTag("IABUtil/Security").firstOrNull() }
        assertFalse(prefs.getBoolean("APP_PURCHASED", true))
    }

    @Test fun storeProductsAreListedAndCached() {
        val viewModel = BillingViewModel(app)
        val products = waitFor { viewModel.productInfoList.observed().value?.takeIf { it.size == 3 } }
        assertEquals(listOf("1_month", "1_month_trial", "1_year"), products.map { it.productId }.sorted())
        // The purchase screen's product: a free week, then the monthly price.
        val trial = Gson().fromJson(products.single { it.productId == "1_month_trial" }.productDetailsJson, ProductDetails::class.java)
        val phases = trial.subscriptionOfferDetails!![0].pricingPhases
        assertEquals(listOf(2, 1), phases.map { it.phaseType })
        assertEquals(0L, phases[0].priceAmount)
        assertEquals("$2.99", phases[1].formattedPrice)

        waitFor { rows().takeIf { r -> r.size == 3 && r.all { it.price != null } } }
        val rows = rows()
        assertEquals(listOf("1_month", "1_month_trial", "1_year"), rows.map { it.sku })
        assertEquals(listOf("$2.99", "$2.99", "$19.99"), rows.map { it.price })
        assertEquals(listOf(null, "P1W", "P1W"), rows.map { it.trialPeriod })
        assertEquals(listOf("P1M", "P1M", "P1Y"), rows.map { it.subscriptionPeriod })
        assertTrue(rows.all { it.canPurchase && it.type == "subs" && it.currencyCode == "USD" })
    }

    @Test fun twoFirstCallsGetOneDatabase() {
        val got = arrayOfNulls<AppDatabase>(2)
        val callers = (0..1).map { i -> Thread { got[i] = AppDatabase.getInstance(app) } }
        synchronized(AppDatabase.companion) {
            callers.forEach { it.start() }
            // both found no database and wait for the lock
            while (callers.any { it.state != Thread.State.BLOCKED && it.state != Thread.State.TERMINATED }) Thread.sleep(5)
        }
        callers.forEach { it.join() }
        assertTrue(got[0] === got[1] && got[0] === AppDatabase.instance)
    }

    @Test fun purchaseWithoutTheStoresSignatureIsDropped() {
        w2.a_2.setPurchasesForTest(listOf(unsigned("1_month")))
        ShadowLog.clear()
        val viewModel = BillingViewModel(app)
        // The restore query finds the purchase; the check drops it and the user stays unpaid.
        queryEnded(viewModel)
        assertTrue(ShadowLog.getLogsForTag("IABUtil/Security").isNotEmpty())

        // Bought through the flow, it is dropped the same way.
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        viewModel.purchase(screen, "1_month")
        assertFalse(waitFor { if (prefs.contains("APP_PURCHASED")) prefs.getBoolean("APP_PURCHASED", true) else null })
        assertNull(viewModel.restartRequired.value)
        assertTrue(waitFor { rows().takeIf { it.size == 3 } }.all { it.canPurchase })
    }

    @Test fun purchaseScreenShowsTheTrialOfferAndContinueStartsItsFlow() {
        val screen = Robolectric.buildActivity(PurchaseActivity::class.java).setup().get()
        // The stand-in's 1_month_trial offer: a free week, then $2.99 a month.
        assertEquals("7 days free, then $2.99 / month", waitFor { screen.oneMonthPrice.text.toString().ifEmpty { null } })
        assertEquals(screen.getString(R.string.start_free_trial), screen.startFreeTrialText.text.toString())
        restoredUnpaid(screen.billingViewModel)

        flowOf("1_month_trial") { screen.findViewById<View>(R.id.cl_continue).performClick() }
        // Close waits for the screen's return; the app is not restarted.
        assertFalse(screen.ivClose.isClickable)
        assertNull(screen.billingViewModel.restartRequired.value)
        assertNull(shadowOf(screen).nextStartedActivity)
        assertFalse(screen.isFinishing)
    }

    @Test fun purchaseScreenCloseShowsAfterItsDelayAndGoesHome() {
        val screen = Robolectric.buildActivity(PurchaseActivity::class.java).setup().get()
        // Shown two seconds after the screen resumes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertEquals(View.INVISIBLE, screen.ivClose.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(View.VISIBLE, screen.ivClose.visibility)
        screen.ivClose.performClick()
        assertEquals(MyFilesActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
        // A second tap does nothing.
        screen.ivClose.performClick()
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test fun purchaseDialogStartsTheChosenPlan() {
        // Its callers: the settings' remove-ads row and the purchase button of the files screen's popup.
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val files = Robolectric.buildActivity(MyFilesActivity::class.java).setup().get()
        for ((screen, viewModel, open) in listOf(
            Triple(settings, settings.billingViewModel) { settings.findViewById<View>(R.id.cl_remove_ads).performClick() },
            Triple(files, files.billingViewModel) {
                files.findViewById<View>(R.id.iv_setting).performClick()
                files.popupDialog!!.findViewById<View>(R.id.btn_puchase).performClick()
            })) {
            waitFor { viewModel.productInfoList.value?.takeIf { it.size == 3 } }
            restoredUnpaid(viewModel)
            fun dialog(): Dialog = open().let { ShadowDialog.getLatestDialog() }
            fun Dialog.click(id: Int) = findViewById<View>(id).performClick()

            // The yearly plan is chosen at first; monthly hides the trial line, yearly shows it again.
            val shown = dialog()
            assertEquals("$2.99", shown.findViewById<TextView>(R.id.tv_price_monthly).text.toString())
            assertEquals("$19.99", shown.findViewById<TextView>(R.id.tv_price_yearly).text.toString())
            val trial = shown.findViewById<TextView>(R.id.tv_trial)
            assertEquals("7 days free trial, then  $19.99 / year", trial.text.toString())
            shown.click(R.id.cl_monthly)
            assertEquals(View.INVISIBLE, trial.visibility)
            shown.click(R.id.cl_yearly)
            assertEquals(View.VISIBLE, trial.visibility)
            flowOf("1_year") { shown.click(R.id.btn_purchase) }
            assertFalse(shown.isShowing)

            flowOf("1_month") { dialog().apply { click(R.id.cl_monthly) }.click(R.id.btn_purchase) }
            assertNull(viewModel.restartRequired.value)
            assertNull(shadowOf(screen).nextStartedActivity)
            w2.a_2.setPurchasesForTest(emptyList())
        }
    }
}
