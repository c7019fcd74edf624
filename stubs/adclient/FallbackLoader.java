// Stand-in for the Google Mobile Ads SDK's light ad loader under a second renamed name; see
// ads.client.AdLoaderSession.
package adclient;

import ads.client.AdLoaderSession;

public final class FallbackLoader extends AdLoaderSession {
    public FallbackLoader(FallbackLoaderImpl builder) {
        super(builder.session);
    }
}
