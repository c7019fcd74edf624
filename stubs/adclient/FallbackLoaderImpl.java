// Stand-in for the Google Mobile Ads SDK's light ad loader builder under a second renamed name: it
// holds one (ads.client.AdSessionImpl).
package adclient;

import ads.client.AdSessionImpl;

public final class FallbackLoaderImpl {
    public final AdSessionImpl session = new AdSessionImpl();
}
