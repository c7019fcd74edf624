package com.zalrorio.lite.smartCropper.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows a page image with four corner points (top-left, top-right, bottom-right, bottom-left, in the
 * image's own pixels) that the user drags, and crops the image to them. The image can be turned a
 * quarter at a time; the points turn with it.
 */
public class CropImageView extends AppCompatImageView {
    private static final float TOUCH_RADIUS_DP = 24f;
    private static final float POINT_RADIUS_DP = 8f;

    private Point[] mCropPoints;
    // the turn, in degrees, of the image shown against the page's original
    private float mRotation;
    // there is no edge detector here: points always start at the full image
    private boolean mAutoScanEnable;
    private int mDragIndex = -1;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
        setScaleType(ScaleType.FIT_CENTER);
        mLinePaint.setColor(Color.WHITE);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(2 * mDensity);
        mPointPaint.setColor(Color.WHITE);
    }

    /** Shows bitmap with the points at its corners. */
    public void setImageToCrop(Bitmap bitmap) {
        setImageBitmap(bitmap);
        mCropPoints = getFullImgCropPoints();
        invalidate();
    }

    public void setAutoScanEnable(boolean enable) {
        mAutoScanEnable = enable;
    }

    /** The corners of the whole image, or null when there is no image. */
    public Point[] getFullImgCropPoints() {
        Drawable drawable = getDrawable();
        if (drawable == null) return null;
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        return new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
    }

    /** A copy of the four points, or null when there is no image. */
    public Point[] getCropPoints() {
        if (mCropPoints == null) return getFullImgCropPoints();
        return copy(mCropPoints);
    }

    /** Puts the points at points; null or anything but four points means the full image. */
    public void setCropPoints(Point[] points) {
        mCropPoints = points == null || points.length != 4 ? getFullImgCropPoints() : copy(points);
        invalidate();
    }

    /** Puts the points back at the image's corners. */
    public void refresh() {
        mCropPoints = getFullImgCropPoints();
        invalidate();
    }

    /** Turns the image and its points a quarter: clockwise, or anticlockwise when reverse. */
    public void rotateQuarter(boolean reverse) {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable)) return;
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Point[] points = getCropPoints();
        Matrix matrix = new Matrix();
        matrix.postRotate(reverse ? -90 : 90);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true));
        Point[] turned = new Point[4];
        for (int i = 0; i < 4; i++) {
            Point p = points[i];
            // the corner that was before (clockwise) or after (anticlockwise) this one comes here
            if (reverse) turned[(i + 3) % 4] = new Point(p.y, w - p.x);
            else turned[(i + 1) % 4] = new Point(h - p.y, p.x);
        }
        mCropPoints = turned;
        mRotation = ((mRotation + (reverse ? 270 : 90)) % 360);
        invalidate();
    }

    public void setmRotation(float rotation) {
        mRotation = rotation;
    }

    public float getmRotation() {
        return mRotation;
    }

    /** Enlarges the view by zoom; 1 or less (0 included) shows it at its own size. */
    public void setZoom(float zoom) {
        float scale = Math.max(zoom, 1f);
        setScaleX(scale);
        setScaleY(scale);
    }

    /**
     * The part of bitmap inside the four points, straightened to a rectangle as wide as the longer
     * of its top and bottom edges and as high as the longer of its sides.
     */
    public static Bitmap crop(Bitmap bitmap, Point[] points) {
        Point lt = points[0], rt = points[1], rb = points[2], lb = points[3];
        int width = Math.max(1, Math.round(Math.max(length(lt, rt), length(lb, rb))));
        int height = Math.max(1, Math.round(Math.max(length(lt, lb), length(rt, rb))));
        float[] src = {lt.x, lt.y, rt.x, rt.y, rb.x, rb.y, lb.x, lb.y};
        float[] dst = {0, 0, width, 0, width, height, 0, height};
        Matrix matrix = new Matrix();
        matrix.setPolyToPoly(src, 0, dst, 0, 4);
        Bitmap cropped = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(cropped).drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return cropped;
    }

    private static float length(Point a, Point b) {
        return (float) Math.hypot(a.x - b.x, a.y - b.y);
    }

    private static Point[] copy(Point[] points) {
        Point[] copy = new Point[points.length];
        for (int i = 0; i < points.length; i++) copy[i] = new Point(points[i]);
        return copy;
    }

    /** Image pixels to view pixels. */
    private Matrix toView() {
        Matrix matrix = new Matrix(getImageMatrix());
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        return matrix;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() == null || mCropPoints == null) return;
        float[] pts = new float[8];
        for (int i = 0; i < 4; i++) {
            pts[2 * i] = mCropPoints[i].x;
            pts[2 * i + 1] = mCropPoints[i].y;
        }
        toView().mapPoints(pts);
        for (int i = 0; i < 4; i++) {
            int j = (i + 1) % 4;
            canvas.drawLine(pts[2 * i], pts[2 * i + 1], pts[2 * j], pts[2 * j + 1], mLinePaint);
        }
        for (int i = 0; i < 4; i++) {
            canvas.drawCircle(pts[2 * i], pts[2 * i + 1], POINT_RADIUS_DP * mDensity, mPointPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable drawable = getDrawable();
        if (drawable == null || mCropPoints == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // the nearest point within reach of the finger is picked up
                float[] pts = new float[8];
                for (int i = 0; i < 4; i++) {
                    pts[2 * i] = mCropPoints[i].x;
                    pts[2 * i + 1] = mCropPoints[i].y;
                }
                toView().mapPoints(pts);
                float best = TOUCH_RADIUS_DP * mDensity;
                mDragIndex = -1;
                for (int i = 0; i < 4; i++) {
                    float d = (float) Math.hypot(pts[2 * i] - event.getX(), pts[2 * i + 1] - event.getY());
                    if (d <= best) {
                        best = d;
                        mDragIndex = i;
                    }
                }
                return mDragIndex != -1 || super.onTouchEvent(event);
            }
            case MotionEvent.ACTION_MOVE: {
                if (mDragIndex == -1) return super.onTouchEvent(event);
                Matrix toImage = new Matrix();
                if (!toView().invert(toImage)) return true;
                float[] p = {event.getX(), event.getY()};
                toImage.mapPoints(p);
                // a point stays on the image
                int x = Math.round(Math.min(Math.max(p[0], 0), drawable.getIntrinsicWidth()));
                int y = Math.round(Math.min(Math.max(p[1], 0), drawable.getIntrinsicHeight()));
                mCropPoints[mDragIndex] = new Point(x, y);
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragIndex == -1) return super.onTouchEvent(event);
                mDragIndex = -1;
                return true;
            default:
                return mDragIndex != -1 || super.onTouchEvent(event);
        }
    }
}
