// Stand-in for PictureSelector lambdas that the optimised build swept into EventRouter and
// TaggedCallback under synthetic names (PictureSelectorActivity.g/.j,
// PictureSimpleFragmentAdapter.c): what the library's package can reach of them, through the real
// classes.
package com.luck.picture.lib;

import android.app.Activity;
import android.view.View;

import com.luck.picture.lib.adapter.PictureSimpleFragmentAdapter;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public final class SelectorCallbacks {
    private SelectorCallbacks() {
    }

    /** A further page of the media grid: appended while the activity is open; more pages load while there are more. */
    public static void onMediaPageLoaded(PictureSelectorActivity activity, List<LocalMedia> page, int pageNumber, boolean hasMore) {
        if (activity.isFinishing()) {
            return;
        }
        if (activity.mRecyclerView != null) {
            activity.mRecyclerView.setEnabledLoadMore(hasMore);
        }
        if (page == null || page.isEmpty() || activity.mAdapter == null) {
            return;
        }
        int start = activity.mAdapter.getSize();
        activity.mAdapter.getData().addAll(page);
        activity.mAdapter.notifyItemRangeInserted(start, page.size());
    }

    /** A tap on a preview page goes back, as the preview's back button does. */
    public static void onPreviewPageTap(PictureSimpleFragmentAdapter adapter, View view, float x, float y) {
        if (view != null && view.getContext() instanceof Activity) {
            ((Activity) view.getContext()).onBackPressed();
        }
    }
}
