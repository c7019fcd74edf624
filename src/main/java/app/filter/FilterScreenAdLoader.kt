/*
 * Reacts to a native ad load for FilterScreen. It inflates an ad layout, fills it through
 * AdManager, and swaps it into the screen's ad frame in place of the shimmer placeholder.
 */
package app.filter

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.ui.AdManager
import com.zalrorio.lite.listener.MyAdListener as AdCallback
import com.google.android.gms.ads.nativead.NativeAdView
import com.zalrorio.lite.R
import com.zalrorio.lite.ui.filterscreen.FilterScreen

internal class FilterScreenAdLoader(private val screen: FilterScreen) : AdCallback() {


    override fun onNativeAdLoaded() {
        // launchWhenStarted holds the view work until the screen is at least started.
        screen.lifecycleScope.launchWhenStarted {
            val view = screen.layoutInflater.inflate(
                R.layout.ad_unified_filter,
                null
            ) as NativeAdView
                if (view.parent != null) {
                    val viewGroup = view.parent as ViewGroup
                    viewGroup.removeView(view)
                }
                AdManager.getInstance().populateNativeAdView(view)
                // The frame is cleared first, so a repeated load replaces the old ad instead of
                // stacking a second one.
                screen.admobFrameLayout.removeAllViews()
                screen.admobFrameLayout.addView(view)
                screen.admobFrameLayout.visibility = View.VISIBLE
                // The placeholder is hidden and its animation stopped only once the real ad is in
                // place.
                screen.shimmerLayout.visibility = View.GONE
                screen.shimmerLayout.stopShimmer()

        }
    }

    override fun onAdClosed() {
    }
}
