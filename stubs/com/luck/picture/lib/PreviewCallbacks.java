// Stand-in for two PictureSelector lambdas that the optimised build swept into CallbackBridge under
// synthetic names (PicturePreviewActivity.d, PictureExternalPreviewActivity.SimpleFragmentAdapter.a):
// what the library's package can reach of them, through the real classes.
package com.luck.picture.lib;

import android.app.Activity;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public final class PreviewCallbacks {
    private PreviewCallbacks() {
    }

    /** A further page of media for the preview: appended to its pages while there are more. */
    public static void onPageLoaded(PicturePreviewActivity activity, List<LocalMedia> page, int pageNumber, boolean hasMore) {
        if (activity.isFinishing() || !hasMore || page == null || page.isEmpty() || activity.adapter == null) {
            return;
        }
        activity.adapter.getData().addAll(page);
        activity.adapter.notifyDataSetChanged();
    }

    /** A tap on an external preview page closes the preview. */
    public static void onExternalPageTap(PictureExternalPreviewActivity.SimpleFragmentAdapter adapter, View view, float x, float y) {
        if (view != null && view.getContext() instanceof Activity) {
            ((Activity) view.getContext()).finish();
        }
    }
}
