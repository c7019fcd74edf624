/*
 * Receives the result of a bitmap load for one preview page, showing the holder's progress bar
 * while it runs and hiding it on success or error. A loaded bitmap is rotated to the page's angle
 * and handed to Glide for display in the photo view.
 */
package app.filelist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import callback.BitmapCallback;
import model.ImageItem;

public final class ImageLoadCallback extends BitmapCallback {
    public ImageLoadCallback(PreviewAdapter.PreviewViewHolder holder, ImageItem pageModel, PreviewAdapter fragment) {
        this.holder = holder;
        this.pageModel = pageModel;
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        this.holder.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResult(Bitmap bitmap) {
        this.holder.progressBar.setVisibility(View.GONE);
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            // A cropped page uses its crop rotation; otherwise the original rotation applies.
            if (this.pageModel.cropPath != null) {
                matrix.postRotate(this.pageModel.cropRotation);
            } else {
                matrix.postRotate(this.pageModel.rotation);
            }

            // Rotating creates a new bitmap, so a 100 by 50 image turned 90 degrees comes out 50
            // by 100.
            Bitmap bitMap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            Context context = this.fragment.context;
            com.bumptech.glide.Glide.with(context).load(bitMap)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true).listener(new PreviewImageCallback(this.fragment)).into(this.holder.photoView);
        }

    }

    @Override
    public void onError() {
        this.holder.progressBar.setVisibility(View.GONE);
    }

    public final PreviewAdapter.PreviewViewHolder holder;
    public final ImageItem pageModel;
    public final PreviewAdapter fragment;
}
