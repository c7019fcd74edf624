// Stand-in for the Google Mobile Ads SDK's AdLoader under a second renamed name; see ads.AdLoader.
package adrequest;

import android.content.Context;

public final class NativeLoader extends ads.AdLoader {
    public NativeLoader(Context context, ads.client.AdLoader loader) {
        super(context, loader);
    }

    public void load(LoadRequest request) {
        loadAd(request);
    }
}
