// Stand-in for the Google Mobile Ads SDK's ad loader builder creator under a second renamed name;
// execute = create (see ads.client.AdLoaderBuilderCreator).
package adclient;

import android.content.Context;

public final class LoaderBuildTask extends ads.client.AdLoaderBuilderCreator {
    public LoaderBuildTask(ClientFactory factory, Context context, String adUnitId, adsupport.AdapterCreator adapterCreator) {
        super(factory, context, adUnitId, adapterCreator);
    }

    public Object execute(Context context, boolean remoteOnly) {
        return create(context, remoteOnly);
    }
}
