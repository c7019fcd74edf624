/*
 * ViewPager2 callback that keeps the FilterScreen's state in step with the selected page. Before
 * currentPosition moves, it gives the neighbour in the direction of travel the screen's current
 * filter type and refreshes that one adapter row. It then selects the image and, unless the filter
 * panel is moved down, also selects a filter. It reads and writes the screen's shared fields
 * mImagesPath, currentPosition and currentFilter.
 */
package app.filter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zalrorio.lite.ui.filterscreen.FilterScreen;

import model.ImageItem;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final FilterScreen screen;

    @Override
    public final void onPageSelected(final int position) {
        // Travel direction comes from comparing the old currentPosition with the new one. Example:
        // going from 2 to 3 updates item 4; going from 3 to 2, or reselecting 3, updates the item
        // before the new page.
        if (this.screen.currentPosition < position) {
            // On the last page there is no next item, and on page 0 there is no previous one, so
            // those cases touch nothing.
            if (position != (this.screen.mImagesPath.size() - 1)) {
                ImageItem item = this.screen.mImagesPath.get(position + 1);
                // Only items whose filterValue differs from the default and whose type differs
                // from currentFilter are changed, and only those cause notifyItemChanged.
                if ((item.filterValue != this.screen.defaultFilterValue) && (item.filterType != this.screen.currentFilter)) {
                    item.filterType = this.screen.currentFilter;
                    this.screen.mImagesPath.set(position + 1, item);
                    RecyclerView.Adapter adapter = this.screen.imagesAdapter;
                    if (adapter != null) {
                        adapter.notifyItemChanged(position + 1);
                    }
                }
            }
        } else {
            if (position != 0) {
                ImageItem item = this.screen.mImagesPath.get(position - 1);
                if ((item.filterValue != this.screen.defaultFilterValue) && (item.filterType != this.screen.currentFilter)) {
                    item.filterType = this.screen.currentFilter;
                    this.screen.mImagesPath.set(position - 1, item);
                    RecyclerView.Adapter adapter = this.screen.imagesAdapter;
                    if (adapter != null) {
                        adapter.notifyItemChanged(position - 1);
                    }
                }
            }
        }
        this.screen.currentPosition = position;

        // A positive translationY on clFilter takes the branch that selects the image with false
        // and leaves the filter selection alone.
        if (((double) this.screen.clFilter.getTranslationY()) > ((double) 0.0F)) {
            this.screen.selectImage(position, false);
            return;
        }

        ImageItem item = this.screen.mImagesPath.get(position);
        FilterScreen core = this.screen;
        core.selectImage(position, true);
        // An item still at the default value restores its own filterIndex; otherwise the screen's
        // lastFilterValue is applied.
        core.selectFilter(item.filterValue == core.defaultFilterValue ? core.mImagesPath.get(position).filterIndex : core.lastFilterValue);
    }

    public PageChangeListener(FilterScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

}
