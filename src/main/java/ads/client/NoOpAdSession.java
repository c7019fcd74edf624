/*
 * Ad session whose lifecycle, settings and listener methods do nothing, except that setCallback
 * stores the listener. Any attempt to load through canLoadAd logs a warning, posts a
 * NotifyRunnable to the main handler and returns false. The request is refused synchronously, and
 * the notification follows asynchronously on the main thread.
 */
package ads.client;

import internal.AdEventListener;
import internal.AdLog;
import internal.AdsUtils;
import tasks.NotifyRunnable;
import wrapper.ContextHolder;
import wrapper.ViewHolder;

public final class NoOpAdSession extends AdSessionBase {
    public AdListener callback;

    @Override
    public final void resume() {}

    @Override
    public final void pause() {}

    @Override
    public final void destroy() {}

    @Override
    public final boolean canLoadAd(AdRequestParcel loadRequest) {
        AdLog.warn("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // The runnable receives this session so it can act on it once the main thread runs it.
        AdsUtils.MAIN_HANDLER.post(new NotifyRunnable(1, this));

        return false;
    }

    /**
     * Neither loads nor notifies, so loadResult is left untouched.
     */
    @Override
    public final void loadAdWithResult(AdRequestParcel loadRequest, AdLoadResult loadResult) {}

    @Override
    public final void setImmersiveMode(boolean isImmersive) {}

    @Override
    public final void setAdEventListener(AdEventListener listener) {}

    @Override
    public final void setContext(ContextHolder context) {}

    /**
     * This getter and the other getters return null, so callers must check the result before using
     * it.
     */
    @Override
    public final String getAdUnitId() {
        return null;
    }

    @Override
    public final void setSessionSettings(AdSessionSettings settings) {}

    @Override
    public final AdSessionSettings getSessionSettings() {
        return null;
    }

    @Override
    public final ViewHolder getView() {
        return null;
    }

    @Override
    public final void setSessionEvents(AdSessionEvents events) {}

    @Override
    public final void setMuted(boolean isMuted) {}

    @Override
    public final void setCallback(AdSessionParams callback) {
        this.callback = callback;
    }

    @Override
    public final void setPreloadCallback(AdPreloadCallback callback) {}

    @Override
    public final void setVideoListener(AdVideoListener listener) {}

    @Override
    public final ResponseInfo getResponseInfo() {
        return null;
    }

    @Override
    public final AdSessionHelper getSessionHelper() {
        return null;
    }

    @Override
    public final void setPaidEventListener(PaidEventListenerImpl listener) {}
}
