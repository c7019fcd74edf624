/*
 * Forwards a tap on a page thumbnail to the adapter's pageListener as a click on the position
 * captured at bind time.
 */
package app.filelist;

import android.view.View;

public final class PreviewItemClickListener implements View.OnClickListener {
    public PreviewItemClickListener(PageThumbnailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.pageListener.onItemClick(position);
    }

    public final PageThumbnailAdapter adapter;
    public final int position;
}
