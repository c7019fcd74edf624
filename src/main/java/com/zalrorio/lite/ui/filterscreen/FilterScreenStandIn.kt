package com.zalrorio.lite.ui.filterscreen

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.ui.AppPreferences
import com.facebook.shimmer.ShimmerFrameLayout

// TEMPORARY stand-in (ads helper) so the filter screen's ad pieces compile before the screen does:
// only the members FilterScreenAdLoader and FilterPreferenceRefresher use, under the names they
// use. Delete this file when FilterScreen.kt comes into the build (it then needs these members).
class FilterScreen : AppCompatActivity() {
    lateinit var preferenceAdapter: AppPreferences
    lateinit var admobFrameLayout: FrameLayout
    lateinit var shimmerLayout: ShimmerFrameLayout
    // Set once the save ad's click has been counted.
    @JvmField var isDestroyed = false
}
