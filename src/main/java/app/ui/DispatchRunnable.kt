/*
 * Packs several unrelated small jobs into one Runnable. The action code picks the branch, and
 * target is cast to the type that branch expects, so a mismatched pair fails with
 * ClassCastException only when run is called. Codes 0 to 7 each have a branch, and every other
 * code falls through to the FinalScreen branch.
 */
package app.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.camera.view.c
import app.tasks.DeferredTask
import app.ui.AdManager
import app.ui.actions.WelcomeLifecycleTask
import com.luck.picture.lib.PicturePlayAudioActivity
import com.zalrorio.lite.listener.MyAdListener
import com.zalrorio.lite.ui.PermissionActivity
import com.zalrorio.lite.ui.WelcomeScreenActivity
import com.zalrorio.lite.ui.camerascreen.MainActivity
import com.zalrorio.lite.ui.finalscreen.FinalScreen
import com.zalrorio.lite.ui.myfiles.MyFilesActivity
import app.ui.j_2
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicReference

/** Runs one of several small actions on [target], chosen by [action]. */
class DispatchRunnable(
    @JvmField val action: Int,
    @JvmField val target: Any,
) : Runnable {
    override fun run() {
        when (action) {
            0 -> (target as j_2).b()
            1 -> {
                val holder = target as y.e_2
                val pending = holder.t
                if (pending != null) {
                    AtomicReference<Any>()
                    synchronized(pending.a) {}
                    // Once t is cleared, later runs skip this block until t is set again.
                    holder.t = null
                }
            }
            2 -> {
                val listener = target as c.a_2
                listener.b()
            }
            3 -> (target as com.google.android.material.timepicker.d_2).g()
            4 -> {
                val installations = target as m8.d_2
                installations.b(false)
            }
            5 -> (target as PicturePlayAudioActivity).playOrPause()
            6 -> {
                val welcomeScreenActivity = target as WelcomeScreenActivity
                // When the activity is not resumed, nothing happens, not even hiding the layout.
                if (welcomeScreenActivity.isActivityResumed) {
                    val clMain = welcomeScreenActivity.mainLayout
                    clMain.setVisibility(View.GONE)
                    // An even count, including 0, opens the purchase screen and shows no ad; an
                    // odd count such as 3 navigates onward and then shows an interstitial.
                    if (welcomeScreenActivity.preferenceAdapter.getPurchaseCount() % 2 == 0) {
                        welcomeScreenActivity.openPurchaseScreen()
                    } else {
                        val intent: Intent
                        if (welcomeScreenActivity.preferenceAdapter.isCameraHomeScreen()) {
                            // The CAMERA permission decides between the camera screen and the
                            // permission screen.
                            val permissionState = ContextCompat.checkSelfPermission(welcomeScreenActivity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED
                            if (permissionState) {
                                intent = Intent(welcomeScreenActivity, MainActivity::class.java)
                                intent.putExtra("isFromFiles", true)
                                // MyFilesActivity sits below MainActivity in the new stack, so
                                // backing out of the camera screen lands on the files screen; the
                                // welcome activity is not finished on this path.
                                val intentBuilder = TaskStackBuilder.create(welcomeScreenActivity)
                                val intent2 = Intent(welcomeScreenActivity, MyFilesActivity::class.java)
                                intentBuilder.addNextIntent(intent2)
                                intentBuilder.addNextIntent(intent)
                                intentBuilder.startActivities()
                            } else {
                                // The two other paths start a single activity in a new task and
                                // finish the welcome screen.
                                intent = Intent(welcomeScreenActivity, PermissionActivity::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                welcomeScreenActivity.startActivity(intent)
                                welcomeScreenActivity.finish()
                            }
                        } else {
                            intent = Intent(welcomeScreenActivity, MyFilesActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            welcomeScreenActivity.startActivity(intent)
                            welcomeScreenActivity.finish()
                        }
                        // The AdManager singleton is created on first use and reused afterwards.
                        if (AdManager.instance == null) {
                            AdManager.instance = AdManager()
                        }
                        val adManager = AdManager.instance!!
                        // The adLoader is created once per activity and reused; the cast to
                        // MyAdListener throws if it does not implement that interface.
                        if (welcomeScreenActivity.adLoader == null) {
                            welcomeScreenActivity.adLoader = WelcomeLifecycleTask(welcomeScreenActivity)
                        }
                        // The ad is requested after navigation has started, even where finish()
                        // was already called.
                        adManager.showInterstitialAd(welcomeScreenActivity, welcomeScreenActivity.adLoader as MyAdListener)
                    }
                }
            }
            7 -> {
                val mainActivity = target as MainActivity
                // Any exception from the database calls is swallowed, so this branch never throws
                // from them.
                try {
                    val db = mainActivity.database
                    val convertCountDao = db.getConvertCountDao()
                    convertCountDao.getConvertCount()
                } catch (e: Exception) {
                    // Ignore
                }
            }
            else -> {
                val finalScreen = target as FinalScreen
                val db = finalScreen.database
                val skuDetailsList = db.getSkuDetailsDao().getAll()
                // isPro becomes true if any product has canPurchase false; this loop never sets it
                // back to false.
                for (product in skuDetailsList) {
                    if (!product.canPurchase) {
                        finalScreen.isPro = true
                    }
                }
                // The database read above runs on whichever thread runs this runnable; only the
                // follow-up task with the list is moved to the UI thread.
                finalScreen.runOnUiThread(DeferredTask(6, skuDetailsList, finalScreen))
            }
        }
    }
}
