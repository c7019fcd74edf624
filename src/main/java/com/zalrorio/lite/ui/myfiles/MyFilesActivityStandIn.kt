package com.zalrorio.lite.ui.myfiles

import androidx.appcompat.app.AppCompatActivity
import app.ui.AppPreferences
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.gms.ads.nativead.NativeAdView

// TEMPORARY stand-in (ads helper) so the My Files ad pieces compile before the screen does:
// only the members ShimmerAdCallback and CallbackBridge use, under the names they use. Delete
// this file when MyFilesActivity.kt comes into the build (it then needs these members).
class MyFilesActivity : AppCompatActivity() {
    lateinit var preferenceAdapter: AppPreferences
    lateinit var shimmerFrameLayout: ShimmerFrameLayout
    lateinit var frameLayoutAdmob: MaterialCardView
    @JvmField var adClicked = false
    var nativeAd: l5.b_2? = null

    companion object {
        @JvmStatic
        fun populateNativeAd(nativeAd: l5.b_2, adView: NativeAdView) {
            adView.setNativeAd(nativeAd)
        }
    }
}
