/*
 * Session stub that keeps only the listener passed to setCallback, while the option setters and
 * loadAdWithRequest discard their arguments. Each getAdLoader call builds a new AdLoaderSession
 * around this session.
 */
package ads.client;

import internal.AdFormatOptions;
import internal.AdLoadListener;
import internal.AdOptions;
import internal.VideoOptions;

public final class AdSessionImpl extends AdSessionStub {
    public AdListener callback;

    @Override
    public void setCallback(AdSessionParams callback) {
        this.callback = callback;
    }

    @Override
    public void setAdOptions(AdOptions options) { }

    @Override
    public void setVideoOptions(VideoOptions options) { }

    @Override
    public void loadAdWithRequest(String adUnitId, AdFormatOptions loadRequest, AdLoadListener listener) { }

    @Override
    public AdLoader getAdLoader() {
        return new AdLoaderSession(this);
    }
}
