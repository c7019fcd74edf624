/*
 * Keeps one shared AdManager holding interstitial, rewarded and native ad objects plus loading
 * flags. populateNativeAdView binds the stored nativeAd into a NativeAdView's child views.
 * showInterstitialAd hands a callback to the stored interstitial before calling d(activity) on it,
 * and that callback clears interstitialAd on dismissal or a show failure, so hasInterstitialAd
 * then reports false.
 */
package app.ui

import android.app.Activity
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.zalrorio.lite.listener.MyAdListener as AdCallback
import c6.g3_2
import c6.m4_2
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.zalrorio.lite.R
import ads.client.r1_2

class AdManager {

    private val TAG = "AdImplementation"
    @JvmField var interstitialAd: h5.a_2? = null
    @JvmField var rewardedAd: h5.a_2? = null
    var isInitialized = false
    var isLoadingAd = false
    @JvmField var interstitialLoading = false
    @JvmField var rewardedLoading = false

    companion object {
        /**
         * Java callers read and write this field directly; getInstance creates and stores an
         * instance when it is null.
         */
        @JvmField var instance: AdManager? = null

        // Made on first use, as the Java callers do with instance.
        fun getInstance(): AdManager = instance ?: AdManager().also { instance = it }
    }

    fun hasInterstitialAd(): Boolean {
            Log.d("AdImp", "isAdLoaded ".plus(interstitialAd != null))
            return interstitialAd != null
        }

    fun hasRewardedAd(): Boolean {
            Log.d("AdImp", "isAdLoaded ".plus(rewardedAd != null))
            return rewardedAd != null
        }

    /**
     * Must be set before populateNativeAdView; when null, the headline text is null, body and
     * call-to-action are invisible, the icon is gone and setNativeAd is skipped.
     */
    @JvmField var nativeAd: l5.b_2? = null


    fun populateNativeAdView(adView: NativeAdView) {

        // Headline and body are cast without null checks, so the layout must contain ad_headline,
        // and also ad_body whenever body text exists.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.mediaView = adView.findViewById(R.id.ad_media)

        (adView.headlineView as TextView).text = (nativeAd as g3_2?)?.let {
            try {
                it.a.r()
            } catch (e2: RemoteException) {
                m4_2.d("", e2); null
            }
        }

        if (adView.mediaView != null) {
            val g3 = nativeAd as g3_2?
            val mediaContent = try {
                // Media content is wrapped only when j() is non-null; a RemoteException is logged
                // and leaves the media view unset.
                if (g3 != null && g3.a.j() != null) r1_2(g3.a.j()) else null
            } catch (e3: RemoteException) {
                m4_2.d("", e3); null
            }
            if (mediaContent != null) {
                (adView.mediaView as MediaView?)?.setMediaContent(mediaContent)
            }
        }

        // Set other ad assets.
        if (nativeAd?.b()==null){
            // Body text prefers b(), then falls back to a(); for example, b() = null and a() = "x"
            // shows "x".
            if (nativeAd?.a()==null){

                // INVISIBLE keeps the body's space in the layout, while the icon below uses GONE
                // and collapses.
                adView.bodyView?.visibility = View.INVISIBLE
            }else{

                adView.bodyView?.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd?.a()
            }
        }else{
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd?.b()
        }

        if (nativeAd?.c()==null){
            adView.callToActionView?.visibility = View.INVISIBLE
        }else{
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd?.c()
        }

        // The icon drawable comes from field c's b.
        if ((nativeAd as g3_2?)?.c == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable((nativeAd as g3_2?)?.c?.b)
            adView.iconView?.visibility = View.VISIBLE
        }

        // Runs last, after every asset view has been assigned to the ad view.
        nativeAd?.let { adView.setNativeAd(it) }


    }


    /**
     * When interstitialAd is null nothing happens and adCallback is never called.
     */
    fun showInterstitialAd(activity: Activity, adCallback: AdCallback) {
        interstitialAd?.apply {
            b(object : b5.j_2() {
                override fun i() {
                    Log.d(TAG, "Ad was dismissed.")
                    interstitialAd = null
                    adCallback.onAdDismissed()
                }

                override fun k(error: b5.a_2) {
                    Log.d(TAG, "Ad failed to show.".plus(error.b))
                    Log.d(TAG, "Ad failed to show.".plus(error.a))
                    // A show failure clears the ad but does not notify adCallback.
                    interstitialAd = null
                }

                override fun m() {
                    Log.d(TAG, "Ad showed fullscreen content.")
                }

                // Only h() reaches onAdShown, and m() just logs.
                override fun h() {
                    adCallback.onAdShown()
                }
            })
        }
        interstitialAd?.d(activity)
    }

}
