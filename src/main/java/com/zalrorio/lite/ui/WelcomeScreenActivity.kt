/*
 * Routes each launch from the splash screen. A user stored as purchased goes straight on: to the
 * files screen, to the camera screen stacked over files, or to the permission screen. Online, the
 * remote config is set up, seeded with defaults parsed from bundled XML, then fetched and
 * activated, and the billing purchase state is observed. Offline, a stored launch counter sends
 * every even-count launch to the purchase screen and routes the rest like purchased users. A
 * countdown started in onResume and two main-thread handlers are all stopped in onPause.
 */
package com.zalrorio.lite.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.net.ConnectivityManager
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.zalrorio.lite.R
import com.zalrorio.lite.database.AppDatabase
import com.zalrorio.lite.ui.base.BaseActivity
import com.zalrorio.lite.ui.camerascreen.MainActivity
import com.zalrorio.lite.ui.myfiles.MyFilesActivity
import app.ui.actions.WelcomeCountdownTimer
import app.ui.actions.WelcomeLifecycleTask
import app.ui.AppPreferences
import app.ui.DialogUtils
import app.billing.BillingViewModel
import app.tasks.MultiCallback
import app.tasks.ImageCallback
import tasks.TaskHelper
import app.dispatch.CallbackAdapter
import dispatch.SuccessHandler
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import remoteconfig.ApplySettingsTask
import remoteconfig.ConfigComponent
import remoteconfig.ConfigSettings
import remoteconfig.RemoteConfig
import configstore.ConfigSnapshot
import configstore.FetchContinuation
import appcore.CoreApp
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

class WelcomeScreenActivity : BaseActivity() {
    companion object {
        const val NONE = 0
    }

    var adLoader: WelcomeLifecycleTask? = null
    /**
     * True from onResume until the next onPause.
     */
    var isActivityResumed: Boolean = false
    /**
     * Starts at 12 seconds; onResume starts a countdown only while this stays positive.
     */
    var remainingTimeInMillis: Long = 12000L
    /**
     * Null until the first onResume; cancelled in onPause and before the purchase screen opens.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Both handlers are created in onCreate before any early return, so onPause can always clear
     * them.
     */
    lateinit var handlerPurchase: Handler
    lateinit var handlerAd: Handler

    lateinit var preferenceAdapter: AppPreferences
    /**
     * Set only on the online path; later steps read it back with !!.
     */
    var mRemoteConfig: RemoteConfig? = null
    var viewmodel: BillingViewModel? = null
    var mInitialPurchaseObserver: MultiCallback? = null
    lateinit var mainLayout: ConstraintLayout
    lateinit var dialogUtils: DialogUtils
    var isPendingAlertShowing: Boolean = false
    /** True from an interstitial's show until its dismissal, so one show counts once. */
    @JvmField var adClickCounted: Boolean = false

    override fun getLayoutResId(): Int {
        return R.layout.activity_splash
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so it applies when the base class inflates
        // the layout.
        setTheme(R.style.Theme_LiteZalroRio)
        super.onCreate(savedInstanceState)
        this.dialogUtils = DialogUtils(this@WelcomeScreenActivity)
        this.preferenceAdapter = AppPreferences.getAdapterInstance(this@WelcomeScreenActivity)
        // Written and committed on every launch, before any routing decision.
        this.preferenceAdapter.editor.putBoolean("IS_FIRST_TIME_SHOW_RATE_US", true)
        this.preferenceAdapter.editor.commit()
        AppDatabase.getInstance(this@WelcomeScreenActivity)
        this.handlerPurchase = Handler(Looper.getMainLooper())
        this.handlerAd = Handler(Looper.getMainLooper())
        this.mainLayout = findViewById(R.id.cl_main)
        // Purchased users skip both the network check and the launch counter.
        if (this.preferenceAdapter.prefs.getBoolean("APP_PURCHASED", false)) {
            val intent: Intent
            if (!this.preferenceAdapter.isCameraHomeScreen()) {
                intent = Intent(this@WelcomeScreenActivity, MyFilesActivity::class.java)
            } else if (ContextCompat.checkSelfPermission(
                    this@WelcomeScreenActivity,
                    "android.permission.CAMERA"
                ) == 0
            ) {
                // A permission result of 0 means granted; the camera screen is launched on top of
                // the files screen.
                val intent2 = Intent(this@WelcomeScreenActivity, MainActivity::class.java)
                intent2.putExtra("isFromFiles", true)
                // Intents stack in the order added, so MyFilesActivity sits under MainActivity and
                // Back from the camera lands on files.
                val create = TaskStackBuilder.create(this@WelcomeScreenActivity)
                val intent3 = Intent(this@WelcomeScreenActivity, MyFilesActivity::class.java)
                create.addNextIntent(intent3)
                create.addNextIntent(intent2)
                // No finish() here: startActivities starts the first screen with NEW_TASK and
                // CLEAR_TASK, which clears the splash's task.
                create.startActivities()
                return
            } else {
                // With the camera as home but no permission, the permission screen comes first.
                intent = Intent(this@WelcomeScreenActivity, PermissionActivity::class.java)
            }
            // finish() removes the splash, so it is not left behind the new screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
            return
        }
        // Before API 23 the network is assumed to be reachable.
        val networkAvailable = if (Build.VERSION.SDK_INT >= 23) {
            val manager = getSystemService("connectivity") as ConnectivityManager
            // The second read is null-checked again because the two calls may return different
            // values.
            if (manager.activeNetworkInfo != null) {
                val activeNetworkInfo = manager.activeNetworkInfo
                activeNetworkInfo != null && activeNetworkInfo.isConnected
            } else {
                false
            }
        } else {
            true
        }
        // On this path onCreate starts no screen itself; routing is left to the callbacks
        // registered below.
        if (networkAvailable) {
            val coreApp = CoreApp.getInstance()
            coreApp.ensureNotDeleted()
            this.mRemoteConfig = (coreApp.components.get(ConfigComponent::class.java) as ConfigComponent).getDefault()
            val settingsBuilder = ConfigSettings.Builder()
            // 3600 seconds allows at most one fetch per hour.
            settingsBuilder.minimumFetchIntervalInSeconds = 3600L
            val settings = ConfigSettings(settingsBuilder)
            val remoteConfig = this.mRemoteConfig!!
            // The settings are applied on the remote config's own executor, not on the main
            // thread.
            TaskHelper.runOn(remoteConfig.executor, ApplySettingsTask(remoteConfig, settings))

            // Read the bundled key/value defaults from res/xml/remote_config_defaults.
            val defaultsConfig = this.mRemoteConfig!!
            val context = defaultsConfig.context
            val defaults = HashMap<String, String>()
            try {
                val resources = context.resources
                // With no resources the map stays empty; an empty map still becomes a snapshot
                // below.
                if (resources == null) {
                    Log.e(
                        "FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML."
                    )
                } else {
                    val xml: XmlPullParser = resources.getXml(R.xml.remote_config_defaults)
                    // tagName holds the tag whose text is expected, and key and value build up one
                    // entry. For example, entry, key a, value b, then the closing entry tag yields
                    // defaults["a"] = "b". A missing key or value drops that entry with a warning,
                    // and a repeated key keeps the last value.
                    var eventType = xml.eventType
                    var tagName: String? = null
                    var key: String? = null
                    var value: String? = null
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_TAG) {
                            tagName = xml.name
                        } else if (eventType == XmlPullParser.END_TAG) {
                            if (xml.name == "entry") {
                                if (key != null && value != null) {
                                    defaults[key] = value
                                } else {
                                    Log.w(
                                        "FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag."
                                    )
                                }
                                key = null
                                value = null
                            }
                            // Cleared on every closing tag, so text after a closing tag is never
                            // taken as a key or value.
                            tagName = null
                        } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                            when (tagName) {
                                "key" -> key = xml.text
                                "value" -> value = xml.text
                                else -> Log.w(
                                    "FirebaseRemoteConfig",
                                    "Encountered an unexpected tag while parsing the defaults XML."
                                )
                            }
                        }
                        eventType = xml.next()
                    }
                }
            } catch (e: XmlPullParserException) {
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
            } catch (e: IOException) {
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
            }
            // If the map cannot be turned into JSON, the snapshot is null and no defaults are
            // stored.
            val defaultsSnapshot: ConfigSnapshot? = try {
                ConfigSnapshot(JSONObject(defaults as Map<*, *>), ConfigSnapshot.DEFAULT_FETCH_TIME, JSONArray(), JSONObject())
            } catch (e: JSONException) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
                TaskHelper.forResult(null)
                null
            }
            if (defaultsSnapshot != null) {
                defaultsConfig.defaultsStore.put(defaultsSnapshot).thenOnSuccess(SuccessHandler(3))
            }

            // Fetch the remote values, then activate them.
            val fetchingConfig = this.mRemoteConfig!!
            val fetchHandler = fetchingConfig.fetchHandler
            // The interval handed to FetchContinuation is looked up by this key once, when the
            // chain is built.
            val minimumFetchInterval = fetchHandler.g.a.getLong(
                "minimum_fetch_interval_in_seconds",
                com.google.firebase.remoteconfig.internal.a_2.i
            )
            fetchHandler.e.b()
                .continueWithOn(fetchHandler.c, FetchContinuation(fetchHandler, minimumFetchInterval))
                .thenOnSuccess(androidx.appcompat.widget.a_2())
                .thenOnSuccessOn(fetchingConfig.executor, ImageCallback(9, fetchingConfig))
                .addCompletionListener(this@WelcomeScreenActivity, CallbackAdapter(5, this))
            val viewModelProvider = ViewModelProvider(this)
            // The view model is scoped to this activity's store, which onDestroy clears.
            this.viewmodel = viewModelProvider.get(BillingViewModel::class.java)
            this.mInitialPurchaseObserver = MultiCallback(this)
            this.viewmodel!!.purchaseState.observe(this, this.mInitialPurchaseObserver!!)
            return
        }
        // The counter alternates offline launches. At count 0 it becomes 1 and the purchase screen
        // opens; at count 1 a files launch raises it to 2.
        if (this.preferenceAdapter.getPurchaseCount() % 2 == 0) {
            val preferenceManager = this.preferenceAdapter
            preferenceManager.setPurchaseCount(preferenceManager.getPurchaseCount() + 1)
            // The countdown is still null here because onResume has not run yet.
            openPurchaseScreen()
            return
        }
        val intent: Intent
        if (!this.preferenceAdapter.isCameraHomeScreen()) {
            val preferenceManager2 = this.preferenceAdapter
            preferenceManager2.setPurchaseCount(preferenceManager2.getPurchaseCount() + 1)
            intent = Intent(this@WelcomeScreenActivity, MyFilesActivity::class.java)
        } else if (ContextCompat.checkSelfPermission(
                this@WelcomeScreenActivity,
                "android.permission.CAMERA"
            ) == 0
        ) {
            val preferenceManager3 = this.preferenceAdapter
            preferenceManager3.setPurchaseCount(preferenceManager3.getPurchaseCount() + 1)
            val intent4 = Intent(this@WelcomeScreenActivity, MainActivity::class.java)
            intent4.putExtra("isFromFiles", true)
            val create2 = TaskStackBuilder.create(this@WelcomeScreenActivity)
            val intent5 = Intent(this@WelcomeScreenActivity, MyFilesActivity::class.java)
            create2.addNextIntent(intent5)
            create2.addNextIntent(intent4)
            // No finish(), for the same reason as the purchased path above.
            create2.startActivities()
            return
        } else {
            // Unlike the other two routes, this one leaves the launch counter unchanged, so the
            // next offline launch keeps the same parity.
            intent = Intent(this@WelcomeScreenActivity, PermissionActivity::class.java)
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * The timer is cancelled first so it cannot fire after the splash closes; finish() drops the
     * splash from the back stack.
     */
    fun openPurchaseScreen() {
        this.countDownTimer?.cancel()
        startActivity(Intent(this, PurchaseActivity::class.java))
        finish()
    }

    override fun setupViews() {
    }

    override fun onDestroy() {
        // Clearing the store calls onCleared on held view models, including BillingViewModel,
        // before the activity is torn down.
        this.viewModelStore.clear()
        super.onDestroy()
    }

    /**
     * Back is swallowed and super is not called, so Back cannot leave the splash.
     */
    override fun onBackPressed() {
    }

    override fun onPause() {
        // The flag is cleared before super so it is already false during the rest of the pause.
        this.isActivityResumed = false
        super.onPause()
        this.countDownTimer?.cancel()
        // Fails fast if the dialog helper was never set up.
        this.dialogUtils
        // A null token removes every pending callback and message, so nothing posted runs while
        // paused.
        this.handlerPurchase.removeCallbacksAndMessages(null as Any?)
        this.handlerAd.removeCallbacksAndMessages(null as Any?)
    }

    override fun onResume() {
        super.onResume()
        this.isActivityResumed = true
        if (this.remainingTimeInMillis > 0) {
            // The timer restarts from whatever remainingTimeInMillis holds at resume, not from the
            // 12-second start.
            this.countDownTimer = WelcomeCountdownTimer(this, this.remainingTimeInMillis).start()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Immersive mode is reapplied on each regained focus, since dialogs or system gestures can
        // bring the bars back.
        if (hasFocus) {
            hideSystemUI()
        }
    }

    private fun hideSystemUI() {
        // The flags hide the status and navigation bars, keep the layout from shifting as they
        // toggle, dim what remains, and let bars shown by a swipe hide again.
        this.window.decorView.setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY.or(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE.or(
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION.or(
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION.or(
                            View.SYSTEM_UI_FLAG_FULLSCREEN
                        )
                    )
                ).or(View.SYSTEM_UI_FLAG_LOW_PROFILE)
            )
        )
    }
}
