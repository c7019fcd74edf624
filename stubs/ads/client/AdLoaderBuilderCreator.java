// Stand-in for the Google Mobile Ads SDK's ad loader builder creator. The SDK asks Google Play
// services for a builder and, unless only a remote one will do, falls back to its light one;
// there is no Google Play services here, so that is all create can give.
package ads.client;

import android.content.Context;

import adsinternal.AdapterCreator;

public class AdLoaderBuilderCreator {
    public AdLoaderBuilderCreator(AdLoaderFactory factory, Context context, String adUnitId, AdapterCreator adapterCreator) {
    }

    public Object create(Context context, boolean remoteOnly) {
        return remoteOnly ? null : new AdSessionImpl();
    }
}
