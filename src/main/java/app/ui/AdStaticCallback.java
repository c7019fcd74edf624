/*
 * Forwards b() to a MyAdListener as onBannerAdEvent and only logs failures that arrive through
 * d(), writing the error's fields b, d and a under one tag.
 */
package app.ui;

import android.util.Log;

import com.zalrorio.lite.listener.MyAdListener;
import app.filter.FilterScreenAdLoader;

public final class AdStaticCallback extends b5.c {
    public final MyAdListener callback;

    /**
     * Takes a FilterScreenAdLoader and stores it through its MyAdListener type.
     */
    public AdStaticCallback(FilterScreenAdLoader filterScreenAdLoader) {
        super();
        this.callback = filterScreenAdLoader;
    }

    @Override
    public final void b() {
        this.callback.onBannerAdEvent();
    }

    @Override
    public final void d(b5.k_2 error) {
        Log.d("AdUtilsStatic", "onAdFailedToLoad " + error.b);
        Log.d("AdUtilsStatic", "onAdFailedToLoad " + error.d);
        Log.d("AdUtilsStatic", "onAdFailedToLoad " + error.a);
    }
}
