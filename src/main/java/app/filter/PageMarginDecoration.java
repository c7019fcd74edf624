package app.filter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrorio.lite.R;

/**
 * Keeps each page of the pager in from both sides by the current item's margin, so the
 * neighbouring pages peek in.
 */
public final class PageMarginDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalMargin;

    public PageMarginDecoration(Context context) {
        horizontalMargin = (int) context.getResources().getDimension(R.dimen.viewpager_current_item_horizontal_margin);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = horizontalMargin;
        outRect.left = horizontalMargin;
    }
}
