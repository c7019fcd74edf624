/*
 * Callback set in which every event handler ignores its arguments and does nothing, so any event
 * dispatched through it is dropped.
 */
package ads.client;

import internal.AdCallbacksBase;
import internal.AppEventListener;
import wrapper.ContextHolder;
import wrapper.ViewHolder;

public final class NoOpAdCallbacks extends AdCallbacksBase {
    @Override
    public final void setAppEventListener(AppEventListener listener) {}

    @Override
    public final synchronized void onAdClicked(ContextHolder context) {}

    @Override
    public final void onAdOpened(ContextHolder context) {}

    @Override
    public final void onAdClosed(ContextHolder context) {}

    @Override
    public final void onAdFailed(ContextHolder context, int error) {}

    @Override
    public final void onAppEvent(String name, ContextHolder context) {}

    /**
     * Returns null for any template id, so callers must be ready for no native ad.
     */
    @Override
    public final ViewHolder getNativeAd(String templateId) {
        return null;
    }

    @Override
    public final void onAdViewReady(ViewHolder view) {}
}
