/*
 * Routes callbacks from several listener interfaces to unrelated host objects. Each override casts
 * host to the one type it serves, so an instance answers only the callbacks that match the host it
 * was built with, and any other callback throws ClassCastException. The handled work covers
 * inserting IME content into a View, swapping a native ad into MyFilesActivity, starting a
 * purchase sync for BillingRepository, grouping cursor rows by folder id into a map, storing a
 * completer on a RequestHolder, and forwarding picture-preview events to PreviewCallbacks.
 */
package app.bridge

import android.content.ClipData
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputContentInfo
import app.billing.BillingRepository
import app.billing.PurchaseSyncJob
import app.tasks.RequestHolder
import androidx.core.view.ViewCompat
import c6.g3_2
import c6.m4_2
import com.google.android.gms.ads.nativead.NativeAdView
import com.luck.picture.lib.PictureExternalPreviewActivity
import com.luck.picture.lib.PicturePreviewActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnQueryDataResultListener
import com.luck.picture.lib.photoview.OnViewTapListener
import com.zalrorio.lite.R
import com.zalrorio.lite.ui.myfiles.MyFilesActivity
import app.bridge.f_2
import app.bridge.g_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import w4.q_2
import java.util.HashSet

/**
 * One class carrying several callback implementations; each of them casts [host]
 * to the type it works on.
 */
class CallbackBridge(
    val host: Any,
) : f_2,
    q_2.a_2<Any?, Any?>,
    OnViewTapListener,
    OnQueryDataResultListener<LocalMedia?>(),
    w2.f_2,
    l5.b_2.c,
    androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<Any?>,
    x4.b_2.a_2<Any?> {

    /**
     * Inserts IME content into the host view. On API 25+ with the read-URI grant flag set,
     * permission is requested first; if that throws, nothing is inserted and false is returned.
     * Returns true only when ViewCompat.performReceiveContent returns null.
     */
    override fun a(holder: g_2, flags: Int, opts: Bundle?): Boolean {
        val self = host as View
        var extras = opts
        // The block runs only when the read-URI grant bit is set on API 25 or higher; with flags =
        // 0, opts passes through unchanged.
        if (Build.VERSION.SDK_INT >= 25 && flags and InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0) {
            try {
                holder.a.b()
            } catch (e: Exception) {
                // Returning here means no ClipData is built and the view never sees the content.
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            // The bundle is copied rather than written into, so the caller's opts is left
            // untouched; a null opts gets a fresh Bundle.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable(
                "androidx.core.view.extra.INPUT_CONTENT_INFO",
                holder.a.e() as InputContentInfo,
            )
        }
        // holder.a.d() becomes the clip description and holder.a.a() the single item's URI.
        val clip = ClipData(holder.a.d(), ClipData.Item(holder.a.a()))
        val b: androidx.core.view.ContentInfoCompat.Builder =
            if (Build.VERSION.SDK_INT >= 31) {
                androidx.core.view.ContentInfoCompat.Builder(clip, 2)
            } else {
                androidx.core.view.ContentInfoCompat.Builder(clip, 2)
            }
        b.setLinkUri(holder.a.c())
        b.setExtras(extras)
        // A non-null result is the part no receiver consumed, so partial acceptance also yields
        // false.
        return ViewCompat.performReceiveContent(self, b.build()) == null
    }

    override fun b(ad: g3_2) {
        val self = host as MyFilesActivity
        // While the activity is finishing or recreating, the incoming ad is never attached; only
        // n() is called on its inner object, and any RemoteException is logged.
        if (self.isFinishing || self.isChangingConfigurations) {
            try {
                ad.a.n()
            } catch (e: RemoteException) {
                m4_2.d("", e)
            }
        } else {
            // The ad being replaced gets the same n() call before the field is overwritten.
            val old = self.nativeAd
            (old as g3_2?)?.let {
                try {
                    it.a.n()
                } catch (e: RemoteException) {
                    m4_2.d("", e)
                }
            }
            self.nativeAd = ad
            val v = self.layoutInflater.inflate(R.layout.ad_unified_small, null) as NativeAdView
            if (v.parent != null) {
                (v.parent as ViewGroup).removeView(v)
            }
            MyFilesActivity.populateNativeAd(ad, v)
            // The container is shown and cleared before the new view is added, so only one ad view
            // is ever inside it; the shimmer placeholder is then hidden.
            self.frameLayoutAdmob.visibility = View.VISIBLE
            self.frameLayoutAdmob.removeAllViews()
            self.frameLayoutAdmob.addView(v)
            self.shimmerFrameLayout.visibility = View.GONE
            self.shimmerFrameLayout.stopShimmer()
        }
    }

    override fun d(
        billingResult: w2.d_2,
        list: ArrayList<*>?,
    ) {
        val self = host as BillingRepository
        // Any other value of billingResult.a drops the list without action.
        if (billingResult.a == 0) {
            // A new scope is built per call and not kept, so nothing here can cancel the launched
            // sync.
            CoroutineScope(Job() + Dispatchers.IO).launch(block = PurchaseSyncJob(list, self, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    /**
     * Reads from the cursor's current position to its end, so rows before that position are
     * skipped.
     */
    override fun apply(o1: Any?): Any? {
        val map = host as MutableMap<Long, MutableSet<q_2.b_2>>
        val cursor = o1 as Cursor
        val c = q_2.g
        while (cursor.moveToNext()) {
            // Column 0 is the map key, and columns 1 and 2 form the element, so equal pairs under
            // one id collapse in the HashSet.
            val folderId = cursor.getLong(0)
            val set = map.getOrPut(folderId) { HashSet() }
            set.add(q_2.b_2(
                cursor.getString(1),
                cursor.getString(2),
            ))
        }
        // The result is only the side effect on the host map.
        return null
    }

    override fun attachCompleter(completer: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>): String {
        (host as RequestHolder).completer = completer
        // CallbackToFutureAdapter uses this label in the future's toString for debugging.
        return "RequestCompleteFuture"
    }

    override fun f(): Any? {
        (host as v4.k_2).i.a()
        return null
    }

    override fun onComplete(list: List<LocalMedia?>?, position: Int, update: Boolean) {
        com.luck.picture.lib.PreviewCallbacks.onPageLoaded(host as PicturePreviewActivity, list, position, update)
    }

    override fun onViewTap(view: View?, x: Float, y: Float) {
        com.luck.picture.lib.PreviewCallbacks.onExternalPageTap(
            host as PictureExternalPreviewActivity.SimpleFragmentAdapter,
            view,
            x,
            y,
        )
    }
}
