/*
 * Binder interface whose one call asks for an ad to be loaded.
 */
package ads.client;

import android.os.IInterface;

public interface AdLoader extends IInterface {
    void loadAd(AdRequestParcel loadRequest);
}
