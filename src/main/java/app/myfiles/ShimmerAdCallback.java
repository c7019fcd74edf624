/*
 * Callbacks on b5.c for MyFilesActivity. b calls incrementAdClickCount on the preferences only
 * while the activity's adClicked flag is still false, then sets the flag. d, which receives a
 * b5.k_2, hides the shimmer layout and stops its animation.
 */
package app.myfiles;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalrorio.lite.ui.myfiles.MyFilesActivity;

import app.ui.AppPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class ShimmerAdCallback extends b5.c
{

    public final MyFilesActivity activity;
    public ShimmerAdCallback(MyFilesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void b() {
        // adClicked stays true after the first call, so only the first call per activity instance
        // reaches the preferences. For example, three calls trigger incrementAdClickCount once.
        if (!activity.adClicked) {
            AppPreferences prefs = activity.preferenceAdapter;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferenceAdapter");
                throw null;
            }

            prefs.incrementAdClickCount();
        }

        activity.adClicked = true;
    }

    @Override
    public final void d(b5.k_2 error) {
        ShimmerFrameLayout shimmerFrameLayout = activity.shimmerFrameLayout;
        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.setVisibility(View.GONE);
            shimmerFrameLayout = activity.shimmerFrameLayout;
            if (shimmerFrameLayout != null) {
                shimmerFrameLayout.stopShimmer();
                return;
            }
        }

        // Reached only when shimmerFrameLayout is null at either read, and throws the Kotlin
        // uninitialized-property exception.
        Intrinsics.throwUninitializedPropertyAccessException("shimmerFrameLayout");
        throw null;
    }
}
