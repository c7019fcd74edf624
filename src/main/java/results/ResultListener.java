package results;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A Glide request listener told when the image is in place (onResult) or the load failed
 * (onCleared). Glide still sets the image itself.
 */
public interface ResultListener<T> extends RequestListener<T> {
    void onCleared();

    void onResult(T result);

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<T> target, boolean isFirstResource) {
        onCleared();
        return false;
    }

    @Override
    default boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
        onResult(resource);
        return false;
    }
}
