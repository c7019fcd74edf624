/*
 * Reacts to an ad being shown on the filter screen. While the screen's isDestroyed flag is still
 * false, it raises the ad click count in the screen's preferences. It then sets the flag, so a
 * later call skips the count unless something clears the flag.
 */
package app.filter;

import com.zalrorio.lite.listener.MyAdListener;

import com.zalrorio.lite.ui.filterscreen.FilterScreen;

import app.ui.AppPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class FilterPreferenceRefresher extends MyAdListener {
   public final FilterScreen screen;

   public FilterPreferenceRefresher(FilterScreen screen) {
      super();
      this.screen = screen;
   }

   @Override
   public final void onAdShown() {
      FilterScreen screen = this.screen;
      if (!screen.isDestroyed) {
         AppPreferences preferences = screen.preferenceAdapter;
         if (preferences == null) {
            // If preferenceAdapter was never set, this throws rather than skipping the count.
            Intrinsics.throwUninitializedPropertyAccessException("preferenceAdapter");
            throw null;
         }

         preferences.incrementAdClickCount();
      }

      this.screen.isDestroyed = true;
   }
}
