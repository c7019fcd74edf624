package model;

import android.graphics.Bitmap;

import app.ui.FilterFactory;

/**
 * One entry of the filter list: the filter, its title, and the current page shown through it.
 */
public class FilterModel {
    public final FilterFactory.FilterType filter;
    public final String title;
    public Bitmap thumbnail;
    public float rotation;
    public boolean selected;

    public FilterModel(FilterFactory.FilterType filter, String title) {
        this.filter = filter;
        this.title = title;
    }

    public FilterFactory.FilterType getFilterType() { return filter; }

    public void setThumbnail(Bitmap thumbnail) { this.thumbnail = thumbnail; }

    public void setRotation(float rotation) { this.rotation = rotation; }
}
