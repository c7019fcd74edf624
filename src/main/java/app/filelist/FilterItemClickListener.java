/*
 * Forwards a tap on a filter thumbnail to the adapter's filterListener, passing the position and
 * filter captured when the row was bound.
 */
package app.filelist;

import android.view.View;

import model.FilterModel;

public final class FilterItemClickListener implements View.OnClickListener {
    public FilterItemClickListener(FilterAdapter adapter, int position, FilterModel filterModel) {
        this.adapter = adapter;
        this.position = position;
        this.filterModel = filterModel;
    }

    @Override
    public void onClick(View v) {
        adapter.filterListener.onFilterChanged(position, ((FilterModel) filterModel).filter);
    }

    public final FilterAdapter adapter;
    public final int position;
    public final FilterModel filterModel;
}
