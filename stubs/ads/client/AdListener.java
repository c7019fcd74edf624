// Stand-in for the Google Mobile Ads SDK's binder ad listener (IAdListener): told when a load fails.
package ads.client;

import android.os.RemoteException;

public interface AdListener {
    void onAdFailedToLoad() throws RemoteException;
}
