package ui.reorder;

import app.ui.FilterFactory;

/**
 * Taps in the filter and page lists: a filter picked at a position, or a page thumbnail tapped.
 * Listeners override what they need.
 */
public abstract class FilterListener {
    public void onFilterChanged(int position, FilterFactory.FilterType filter) {
    }

    public void onItemClick(int position) {
    }
}
