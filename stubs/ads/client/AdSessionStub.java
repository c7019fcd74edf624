// Stand-in for the Google Mobile Ads SDK's ad-loader-builder binder base (IAdLoaderBuilder.Stub);
// the builder lives in this process, so it is its own binder.
package ads.client;

import android.os.Binder;
import android.os.IBinder;

public abstract class AdSessionStub extends Binder implements AdSessionInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
