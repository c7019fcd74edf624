// Stand-in for the Google Mobile Ads SDK's ad loader builder creator under a second renamed name;
// execute = create (see ads.client.AdLoaderBuilderCreator).
package adclient;

import android.content.Context;

import ads.client.AdLoaderFactory;

import adsinternal.AdapterCreator;

public final class LoaderBuildTask extends ads.client.AdLoaderBuilderCreator {
    public LoaderBuildTask(AdLoaderFactory factory, Context context, String adUnitId, AdapterCreator adapterCreator) {
        super(factory, context, adUnitId, adapterCreator);
    }

    public Object execute(Context context, boolean remoteOnly) {
        return create(context, remoteOnly);
    }
}
