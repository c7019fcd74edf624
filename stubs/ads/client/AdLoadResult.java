// Stand-in for the Google Mobile Ads SDK's load callback binder for one full-screen ad load: it
// holds the app's load callback and the ad being loaded (none, in this SDK).
package ads.client;

import listeners.LoadCallback;

public final class AdLoadResult extends AdLoadCallbackStub {
    public final LoadCallback callback;
    public final Object loadedAd;

    public AdLoadResult(LoadCallback callback, Object loadedAd) {
        this.callback = callback;
        this.loadedAd = loadedAd;
    }
}
