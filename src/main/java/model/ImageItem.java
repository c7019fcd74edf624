package model;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import app.ui.FilterFactory;

/**
 * One page being edited: its image file, the file made from it by cropping, signing or adding
 * text, the quarter turns of each, and the filter picked for it. Travels between the screens in
 * the "IMAGES", "result" and "imagefiltermodel" extras. The screens read some values under other
 * names; those are the accessors below.
 */
public class ImageItem implements Parcelable {
    // the page's own image
    public String originalPath;
    public float rotation;
    // the file made from the page (crop, signature or text) and its rotation; null until made
    public String cropPath;
    public float cropRotation;
    public Point[] cropPoints;
    public FilterFactory.FilterType filterType = FilterFactory.FilterType.NONE;
    // position of the filter in the filter list
    public int filterIndex;
    // the apply-all round the page's filter was picked in
    public int filterValue;
    public boolean selected;
    public String source;

    public ImageItem() {
    }

    public String getPath() { return originalPath; }
    public void setPath(String path) { originalPath = path; }

    public float getOriginalRotation() { return rotation; }
    public void setOriginalRotation(float value) { rotation = value; }

    public String getEditedPath() { return cropPath; }
    public void setEditedPath(String path) { cropPath = path; }
    public String getFilterPath() { return cropPath; }
    public void setFilterPath(String path) { cropPath = path; }
    public String getCroppedPath() { return cropPath; }
    public void setCroppedPath(String path) { cropPath = path; }
    public String getFilePath() { return cropPath; }
    public void setFilePath(String path) { cropPath = path; }

    public float getRotationCustom() { return cropRotation; }
    public void setRotationCustom(float value) { cropRotation = value; }
    public float getAngle() { return cropRotation; }
    public void setAngle(float value) { cropRotation = value; }

    public FilterFactory.FilterType getFilterType() { return filterType; }
    public void setFilterType(FilterFactory.FilterType type) { filterType = type; }

    public int getFilterPosition() { return filterIndex; }
    public void setFilterPosition(int position) { filterIndex = position; }

    public int getFilterValue() { return filterValue; }
    public void setFilterValue(int value) { filterValue = value; }

    protected ImageItem(Parcel in) {
        originalPath = in.readString();
        rotation = in.readFloat();
        cropPath = in.readString();
        cropRotation = in.readFloat();
        cropPoints = in.createTypedArray(Point.CREATOR);
        filterType = FilterFactory.FilterType.values()[in.readInt()];
        filterIndex = in.readInt();
        filterValue = in.readInt();
        selected = in.readInt() != 0;
        source = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originalPath);
        dest.writeFloat(rotation);
        dest.writeString(cropPath);
        dest.writeFloat(cropRotation);
        dest.writeTypedArray(cropPoints, flags);
        dest.writeInt(filterType.ordinal());
        dest.writeInt(filterIndex);
        dest.writeInt(filterValue);
        dest.writeInt(selected ? 1 : 0);
        dest.writeString(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel in) {
            return new ImageItem(in);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };
}
