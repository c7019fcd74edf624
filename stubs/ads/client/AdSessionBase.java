// Stand-in for the Google Mobile Ads SDK's ad manager binder base (IAdManager) of banner and
// full-screen ads; the manager lives in this process, so it is its own binder.
package ads.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import internal.AdEventListener;
import wrapper.ContextHolder;
import wrapper.ViewHolder;

/**
 * No onTransact is overridden here, so incoming binder calls reach none of these methods, unlike
 * the SDK's manager stub, which unpacks each call.
 */
public abstract class AdSessionBase extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }

    public abstract void resume();

    public abstract void pause();

    public abstract void destroy();

    public abstract boolean canLoadAd(AdRequestParcel loadRequest);

    public abstract void loadAdWithResult(AdRequestParcel loadRequest, AdLoadResult loadResult);

    public abstract void setImmersiveMode(boolean isImmersive);

    public abstract void setAdEventListener(AdEventListener listener);

    public abstract void setContext(ContextHolder context);

    public abstract String getAdUnitId();

    public abstract void setSessionSettings(AdSessionSettings settings);

    public abstract AdSessionSettings getSessionSettings();

    public abstract ViewHolder getView();

    public abstract void setSessionEvents(AdSessionEvents events);

    public abstract void setMuted(boolean isMuted);

    public abstract void setCallback(AdSessionParams callback);

    public abstract void setPreloadCallback(AdPreloadCallback callback);

    public abstract void setVideoListener(AdVideoListener listener);

    public abstract ResponseInfo getResponseInfo();

    public abstract AdSessionHelper getSessionHelper();

    public abstract void setPaidEventListener(PaidEventListenerImpl listener);
}
