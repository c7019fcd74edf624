// Stand-in for the Google Mobile Ads SDK's binder paid-event listener (IOnPaidEventListener).
package ads.client;

import android.os.IInterface;

public interface PaidEventListener extends IInterface {
}
