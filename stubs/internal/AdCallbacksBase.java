// Stand-in for the Google Mobile Ads SDK's binder callback set (object-wrapper based).
package internal;

import wrapper.ContextHolder;
import wrapper.ViewHolder;

public abstract class AdCallbacksBase {
    public abstract void setAppEventListener(AppEventListener listener);

    public abstract void onAdClicked(ContextHolder context);

    public abstract void onAdOpened(ContextHolder context);

    public abstract void onAdClosed(ContextHolder context);

    public abstract void onAdFailed(ContextHolder context, int error);

    public abstract void onAppEvent(String name, ContextHolder context);

    public abstract ViewHolder getNativeAd(String templateId);

    public abstract void onAdViewReady(ViewHolder view);
}
