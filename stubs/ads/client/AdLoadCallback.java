// Stand-in for the Google Mobile Ads SDK's binder load callback (IAdLoadCallback).
package ads.client;

import android.os.IInterface;

public interface AdLoadCallback extends IInterface {
}
