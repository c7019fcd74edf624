package imageloader;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import app.ui.FilterFactory;
import callback.BitmapCallback;
import com.nostra13.universalimageloader.core.assist.ImageSize;

/**
 * Loads page previews through Universal Image Loader and passes each one through the page's filter
 * (GPUImage) on the loader's worker thread before the callback gets it.
 */
public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(String uri, ImageSize size, DisplayOptions options, BitmapCallback callback,
                          FilterFactory.FilterType filterType, ImageView imageView) {
        // the filter runs after the memory cache, so the cache keeps the unfiltered image
        DisplayImageOptions filtered = new DisplayImageOptions.Builder()
                .cloneFrom(options.options)
                .postProcessor(bitmap -> {
                    ib.a_2 gpuImage = new ib.a_2(imageView.getContext());
                    gpuImage.b = FilterFactory.createFilter(filterType);
                    return gpuImage.a(bitmap);
                })
                .build();
        // each request has an image-aware object, so an id, of its own: two loads of one file in
        // flight don't cancel each other
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(uri, new NonViewAware(size, ViewScaleType.CROP), filtered, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                callback.onStart();
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                callback.onError();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                callback.onResult(loadedImage);
            }
        });
    }
}
