// Stand-in for the Google Mobile Ads SDK's AdLoader: hands the request to the loader binder the
// builder made (in this SDK, the light loader, whose loads fail).
package ads;

import android.content.Context;

public class AdLoader {
    private final ads.client.AdLoader loader;

    public AdLoader(Context context, ads.client.AdLoader loader) {
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        loader.loadAd(request.toParcel());
    }
}
