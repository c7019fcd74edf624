package selector;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * What PictureSelector asks the app for: the gallery's images are shown by the image loader that
 * MyApplication sets up.
 */
public final class PictureSelectorEngineImpl implements PictureSelectorEngine {

    @Override
    public ImageEngine createEngine() {
        return new ImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                // Gallery entries are content:// URIs or plain file paths; the loader wants a scheme.
                ImageLoader.getInstance().displayImage(url.startsWith("/") ? "file://" + url : url, imageView);
            }

            @Override
            public void loadImage(Context context, String url, ImageView imageView,
                                  SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
                loadImage(context, url, imageView);
            }

            @Override
            public void loadFolderImage(Context context, String url, ImageView imageView) {
                loadImage(context, url, imageView);
            }

            @Override
            public void loadGridImage(Context context, String url, ImageView imageView) {
                loadImage(context, url, imageView);
            }
        };
    }

    @Override
    public OnResultCallbackListener<LocalMedia> getResultCallbackListener() {
        // The gallery is opened with forResult(188): picks come back through onActivityResult.
        return null;
    }
}
