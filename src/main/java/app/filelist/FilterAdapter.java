/*
 * Shows a list of FilterModel entries as thumbnails with titles in a RecyclerView. Each bind loads
 * the thumbnail with Glide, applies the model's rotation, outlines the row when its selected flag
 * is set, and attaches a FilterItemClickListener that reports the row's position and filter to the
 * listener given at construction.
 */
package app.filelist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrorio.lite.R;

import app.filter.FilterSelectListener;
import model.FilterModel;
import ui.reorder.FilterListener;

import java.util.ArrayList;

public final class FilterAdapter extends RecyclerView.Adapter {

    public FilterAdapter(Context context, ArrayList filters, FilterSelectListener filterSelectListener) {
        this.context = context;
        this.filters = filters;
        this.filterListener = filterSelectListener;
        // The inflater is taken once from the context and reused for every row.
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        return this.filters.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated without attaching to the parent, as RecyclerView adds them itself.
        View view = this.inflater.inflate(R.layout.single_filter_item, parent, false);
        return new FilterAdapter.FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterAdapter.FilterViewHolder filterHolder = (FilterAdapter.FilterViewHolder) holder;
        Object item = this.filters.get(position);
        FilterModel filterModel = (FilterModel) item;
        Object selectedItem = this.filters.get(position);
        FilterModel filterSelectModel = (FilterModel) selectedItem;
        // With no thumbnail, no image load is started and the image view is cleared.
        if (filterModel.thumbnail != null) {
            com.bumptech.glide.Glide.with(this.context).load(filterModel.thumbnail).into(filterHolder.thumbnail);
        } else {
            com.bumptech.glide.Glide.with(this.context).clear(filterHolder.thumbnail);
        }

        // Rotation is set on every bind so a recycled view never keeps an earlier row's angle.
        filterHolder.thumbnail.setRotation(filterModel.rotation);
        filterHolder.title.setText(filterModel.title);
        // The crown icon is hidden for every filter.
        filterHolder.crownIcon.setVisibility(View.GONE);
        // A new listener is made on each bind, capturing this position and model.
        filterHolder.thumbnail.setOnClickListener((View.OnClickListener) (new FilterItemClickListener(this, position, filterModel)));
        // The background is cleared before the selection check, so a recycled holder that was
        // outlined for another row does not stay outlined.
        filterHolder.container.setBackground((Drawable) null);
        if (filterSelectModel.selected) {
            filterHolder.container.setBackground(androidx.core.content.ContextCompat.getDrawable(this.context, R.drawable.bg_stroke_white));
        } else {
            filterHolder.container.setBackground((Drawable) null);
        }

    }


    public static final class FilterViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;
        public ImageView crownIcon;
        public ConstraintLayout container;

        /**
         * Looks up the four child views once per holder; the single_filter_item layout must supply
         * views with these ids and types or the casts fail.
         */
        public FilterViewHolder(View viewItem) {
            super(viewItem);
            View view = viewItem.findViewById(R.id.iv);

            this.thumbnail = (ImageView) view;
            view = viewItem.findViewById(R.id.tv_filter_name);
            this.title = (TextView) view;
            view = viewItem.findViewById(R.id.iv_crown);
            this.crownIcon = (ImageView) view;
            view = viewItem.findViewById(R.id.main_const);
            this.container = (ConstraintLayout) view;
        }
    }

    public Context context;
    public ArrayList<FilterModel> filters;
    public FilterListener filterListener;
    public final LayoutInflater inflater;
}
