/*
 * Shows a one-month trial purchase screen. onCreate binds the views, gets the billing view model
 * and watches two of its live data values: the product list goes to
 * PurchaseCropFilterFinalObserver with a PurchasePriceLoader, and the restart flag goes to
 * PurchaseCameraCropFilterObserver with a RestartAppHandler. Tapping continue starts the purchase
 * and makes the close button unclickable until onResume turns it back on. The first tap on close
 * leaves the screen: it returns to a caller, or routes to the files list, the permission screen or
 * the camera. Two main-looper handlers hold delayed work, and onPause cancels both.
 */
package com.zalrorio.lite.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.zalrorio.lite.R
import com.zalrorio.lite.ui.base.BaseActivity
import com.zalrorio.lite.ui.camerascreen.MainActivity
import com.zalrorio.lite.ui.myfiles.MyFilesActivity

import app.ui.AdManager
import app.ui.AppPreferences
import app.ui.DialogUtils

import app.tasks.UiActionTask

import app.billing.BillingViewModel

import androidx.core.app.TaskStackBuilder

import androidx.core.content.ContextCompat

import app.ui.actions.PurchasePriceLoader
import app.ui.actions.PurchaseSetupTask
import app.ui.actions.RestartAppHandler
import app.ui.actions.PurchaseCropFilterFinalObserver
import app.ui.actions.PurchaseCameraCropFilterObserver

class PurchaseActivity : BaseActivity(), View.OnClickListener {
    /**
     * Read on close to decide whether the files list or the camera flow comes next.
     */
    lateinit var preferenceAdapter: AppPreferences

    lateinit var oneMonthPrice: TextView
    lateinit var ivClose: ImageView
    lateinit var clContinue: ConstraintLayout
    lateinit var handler: Handler
    lateinit var handlerPurchase: Handler
    lateinit var startFreeTrialText: AppCompatTextView

    var adListener: PurchaseSetupTask? = null
    @JvmField var hasPendingAction: Boolean = false
    /**
     * Set after the first close tap whichever branch ran, so later taps do nothing; nothing in
     * this class clears it.
     */
    var closeClicked = false
    lateinit var dialogUtils: DialogUtils

    lateinit var billingViewModel: BillingViewModel

    override fun getLayoutId(): Int {
        return R.layout.activity_purchase
    }

    override fun configureWindow() {
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this activity, so both observers below and the purchase call share one view
        // model instance.
        this.billingViewModel = ViewModelProvider(this)[BillingViewModel::class.java]
        this.dialogUtils = DialogUtils(this)
        this.preferenceAdapter = AppPreferences.getAdapterInstance(this@PurchaseActivity)

        this.oneMonthPrice = findViewById(R.id.one_month_price)
        this.ivClose = findViewById(R.id.purchaseCloseBtn)
        this.clContinue = findViewById(R.id.cl_continue)
        this.startFreeTrialText = findViewById(R.id.tv_start_free_trial)


        this.handler = Handler(Looper.getMainLooper())
        this.handlerPurchase = Handler(Looper.getMainLooper())
        val scrollView = findViewById<ScrollView>(R.id.scrollview)

        ivClose.setOnClickListener(this@PurchaseActivity)
        clContinue.setOnClickListener(this@PurchaseActivity)

        // Observed with the activity as lifecycle owner, so updates arrive only while it is at
        // least started.
        this.billingViewModel.productInfoList.observe(
            this, PurchaseCropFilterFinalObserver(0, PurchasePriceLoader(this))
        )
        this.billingViewModel.restartRequired.observe(
            this, PurchaseCameraCropFilterObserver(0, RestartAppHandler(this))
        )
    }

    override fun onClick(view: View?) {
        if (view == null) return

        when (view.id) {
            R.id.purchaseCloseBtn -> {
                if (!closeClicked) {
                    // A non-null callingActivity means the screen was started for a result, so it
                    // simply finishes back to that caller.
                    if (callingActivity != null) {
                        if (callingActivity == null) {
                            val intent = Intent(this, MyFilesActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                        }
                        finish()
                    } else {
                        // Read before any navigation; an ad is shown after the next screen is
                        // launched only if one was ready at this point.
                        val hasAd2: Boolean = AdManager.getInstance().hasInterstitialAd()
                        if (!this.preferenceAdapter.isCameraHomeScreen()) {
                            val intent = Intent(this, MyFilesActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                            finish()
                        } else if (Build.VERSION.SDK_INT >= 23 && !(ContextCompat.checkSelfPermission(this,"android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED)) {
                            val intent = Intent(this, PermissionActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                            finish()
                        } else {
                            val intent = Intent(this, MainActivity::class.java)
                            intent.putExtra("isFromFiles", true)
                            // Builds a back stack of MyFilesActivity under MainActivity, so Back
                            // from the camera lands in the files list.
                            val builder = TaskStackBuilder.create(this)
                            builder.addNextIntent(Intent(this, MyFilesActivity::class.java))
                            builder.addNextIntent(intent)
                            builder.startActivities()
                        }
                        if (hasAd2) {
                            AdManager.getInstance().showInterstitialAd(
                                this,
                                adListener ?: PurchaseSetupTask(this).also { adListener = it }
                            )
                        }
                    }
                }
                closeClicked = true
            }
            R.id.cl_continue -> {
                // Blocks leaving the screen while the billing flow is open; onResume makes it
                // clickable again on return.
                ivClose.isClickable = false
                billingViewModel.purchase(this, "1_month_trial")

            }
            else -> {}
        }

    }


    override fun onResume() {
        super.onResume()
        ivClose.isClickable = true
        if (ivClose.visibility != View.VISIBLE) {
            // When the close button is hidden, UiActionTask runs 2000 ms later unless onPause
            // cancels it first.
            handler.postDelayed(UiActionTask(2, this),2000L)
        }
    }

    override fun onPause() {
        super.onPause()
        // A null token removes every pending callback and message on the handler.
        this.handler.removeCallbacksAndMessages(null)
        this.handlerPurchase.removeCallbacksAndMessages(null)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            val controller = window.decorView
            // Set again on each focus gain because the system can reveal the bars. Sticky
            // immersive mode shows them only briefly on a swipe.
            controller.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LOW_PROFILE
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    companion object {
        const val ZERO = 0
    }
}
