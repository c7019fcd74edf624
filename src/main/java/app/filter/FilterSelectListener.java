/*
 * Applies a filter picked from the filter list to the page now on the filter screen, then redraws
 * the pages affected. It writes straight into the screen's public fields: the page list
 * mImagesPath, currentPosition, the apply-all checkbox, the counters lastFilterValue and
 * defaultFilterValue, and imagesAdapter. Each read of a lateinit field that was never set throws
 * instead of being skipped.
 */
package app.filter;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrorio.lite.ui.filterscreen.FilterScreen;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import model.ImageItem;
import ui.reorder.FilterListener;
import app.ui.FilterFactory;

public final class FilterSelectListener extends FilterListener {
   public final FilterScreen screen;

   public FilterSelectListener(FilterScreen screen) {
      super();
      this.screen = screen;
   }

   @Override
   public final void onFilterChanged(int filterIndex, FilterFactory.FilterType filter) {
      Intrinsics.checkNotNullParameter(filter, "filter");
      this.screen.selectFilter(filterIndex);
      ArrayList<ImageItem> images = this.screen.mImagesPath;
      if (images == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mImagesPath");
         throw null;
      }

      images.get(this.screen.currentPosition).setFilterType(filter);
      images = this.screen.mImagesPath;
      if (images == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mImagesPath");
         throw null;
      }

      images.get(this.screen.currentPosition).setFilterPosition(filterIndex);
      CompoundButton applyAll = this.screen.cbApplyAll;
      if (applyAll == null) {
         Intrinsics.throwUninitializedPropertyAccessException("cbApplyAll");
         throw null;
      }

      RecyclerView.Adapter adapter;
      // With apply-all checked, the chosen index is kept in lastFilterValue and defaultFilterValue
      // goes up by one, for example from 3 to 4. The current page then gets the new stamp, so it
      // differs from pages stamped earlier.
      if (applyAll.isChecked()) {
         this.screen.lastFilterValue = filterIndex;
         this.screen.defaultFilterValue++;
         images = this.screen.mImagesPath;
         if (images == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImagesPath");
            throw null;
         }

         images.get(this.screen.currentPosition).setFilterValue(this.screen.defaultFilterValue);
         images = this.screen.mImagesPath;
         if (images == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImagesPath");
            throw null;
         }

         // Read back from the page just updated, so currentFilter equals the filter passed in.
         this.screen.currentFilter = images.get(this.screen.currentPosition).getFilterType();
         adapter = this.screen.imagesAdapter;
         if (adapter != null) {
            adapter.notifyItemChanged(this.screen.currentPosition);
         }

         images = this.screen.mImagesPath;
         if (images == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImagesPath");
            throw null;
         }

         // The current page was already fetched by index, so the list is not empty here, and a
         // single page has no neighbours to redraw.
         if (images.size() <= 1) {
            return;
         }

         // the neighbouring pages are redrawn as well
         int position = this.screen.currentPosition;
         // Neighbours are picked by position. A middle page redraws both sides, the last page only
         // the one before it, and the first page only the one after it. For example, with 5 pages,
         // position 2 redraws 1 and 3, position 4 redraws 3, and position 0 redraws 1.
         if (position != 0) {
            images = this.screen.mImagesPath;
            if (images == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mImagesPath");
               throw null;
            }

            if (position < images.size() - 1) {
               adapter = this.screen.imagesAdapter;
               if (adapter != null) {
                  adapter.notifyItemChanged(this.screen.currentPosition - 1);
               }

               adapter = this.screen.imagesAdapter;
               // A missing adapter ends the method, because only the redraw was left to do.
               if (adapter == null) {
                  return;
               }

               adapter.notifyItemChanged(this.screen.currentPosition + 1);
            } else {
               adapter = this.screen.imagesAdapter;
               if (adapter == null) {
                  return;
               }

               adapter.notifyItemChanged(this.screen.currentPosition - 1);
            }
            return;
         }

         adapter = this.screen.imagesAdapter;
         if (adapter == null) {
            return;
         }

         adapter.notifyItemChanged(position + 1);
      } else {
         // Without apply-all the counter is not raised. The page gets the current
         // defaultFilterValue stamp and only that page is redrawn.
         images = this.screen.mImagesPath;
         if (images == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mImagesPath");
            throw null;
         }

         images.get(this.screen.currentPosition).setFilterValue(this.screen.defaultFilterValue);
         adapter = this.screen.imagesAdapter;
         if (adapter == null) {
            return;
         }

         adapter.notifyItemChanged(this.screen.currentPosition);
      }
   }
}
