/*
 * Lists document pages as numbered thumbnails in a RecyclerView and reports taps to a page
 * listener. Each bind rotates the thumbnail to the page's angle, loads the cropped image when one
 * exists or the original otherwise through Glide, writes a 1-based page number and outlines
 * selected pages. The mode field picks the row layout when a view holder is created.
 */
package app.filelist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrorio.lite.R;

import app.crop.ImageClickListener;
import model.ImageItem;
import ui.reorder.FilterListener;

import java.util.ArrayList;

public final class PageThumbnailAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<ImageItem> pages;
    public FilterListener pageListener;
    /**
     * Row layout selector: 0 uses the filter item layout and any other value the crop item layout;
     * it starts at 1 and is read only in onCreateViewHolder, so changing it affects only holders
     * created afterwards.
     */
    public int mode;
    public final LayoutInflater inflater;

    public PageThumbnailAdapter(Context context, ArrayList pages, ImageClickListener imageClickListener) {
        this.context = context;
        this.pages = pages;
        this.pageListener = imageClickListener;
        this.mode = 1;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        return this.pages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.mode == 0 ? this.inflater.inflate(R.layout.single_filter_item, parent, false) : this.inflater.inflate(R.layout.single_filter_crop_item, parent, false);
        return new PageThumbnailAdapter.PreviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PageThumbnailAdapter.PreviewViewHolder previewHolder = (PageThumbnailAdapter.PreviewViewHolder) holder;
        Object item = this.pages.get(position);
        ImageItem pageModel = (ImageItem) item;
        // Rotation is reset first so a recycled view never keeps an earlier page's angle when the
        // new one is applied.
        previewHolder.thumbnail.setRotation(0.0F);
        if (pageModel.cropPath != null) {
            previewHolder.thumbnail.setRotation(pageModel.cropRotation);
        } else {
            previewHolder.thumbnail.setRotation(pageModel.rotation);
        }

        // Positions start at 0, so the first page shows 1.
        previewHolder.pageNumber.setText(String.valueOf(position + 1));
        Log.d("ImagePreviewAdapter", "crop path is " + pageModel.cropPath);
        Log.d("ImagePreviewAdapter", "orginal path is " + pageModel.originalPath);
        if (pageModel.cropPath != null) {
            // Disk and memory caching are both off, so an image rewritten at the same path is read
            // again rather than shown stale; the cross-fade animates each new load.
            com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(previewHolder.thumbnail).load(pageModel.cropPath).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true);
            com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions transition = new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions();
            transition.crossFade();
            request.transition(transition).into(previewHolder.thumbnail);
        } else {
            com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(previewHolder.thumbnail).load(pageModel.originalPath).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true);
            com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions transition = new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions();
            transition.crossFade();
            request.transition(transition).into(previewHolder.thumbnail);
        }

        // The listener captures the position at bind time.
        previewHolder.thumbnail.setOnClickListener((View.OnClickListener) (new PreviewItemClickListener(this, position)));

        // Both branches set the background so a recycled row does not keep another page's outline.
        if (pageModel.selected) {
            previewHolder.container.setBackground(androidx.core.content.ContextCompat.getDrawable(this.context, R.drawable.bg_stroke_white));
        } else {
            previewHolder.container.setBackground((Drawable) null);
        }
    }

    public static final class PreviewViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView pageNumber;
        public ConstraintLayout container;

        /**
         * Both row layouts must provide views with these ids and types, since either can be
         * inflated for this holder.
         */
        public PreviewViewHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.iv);
            this.thumbnail = (ImageView) view;
            view = itemView.findViewById(R.id.tv_count);
            this.pageNumber = (TextView) view;
            view = itemView.findViewById(R.id.main_const);
            this.container = (ConstraintLayout) view;
        }
    }
}
