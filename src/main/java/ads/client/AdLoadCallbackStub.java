/*
 * Receives incoming binder transactions for a load callback and turns them into calls on a
 * LoadCallback. dispatchTransaction casts itself to AdLoadResult, so it works only when the
 * subclass is of that type, whose callback and loadedAd fields supply the target and the payload.
 */
package ads.client;

import android.os.Parcel;

import internal.ParcelHelper;
import internal.RemoteStub;
import listeners.LoadCallback;

public abstract class AdLoadCallbackStub extends RemoteStub implements AdLoadCallback {
    public AdLoadCallbackStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
    }

    @Override
    public final boolean dispatchTransaction(int transaction, Parcel data, Parcel reply) {
        switch (transaction) {
            case 1: {
                // Code 1 carries no arguments: the loaded ad comes from the result object, and
                // nothing is delivered unless both the callback and the ad are set.
                AdLoadResult result = (AdLoadResult) this;
                LoadCallback callback = result.callback;
                if (callback != null) {
                    Object loadedAd = result.loadedAd;
                    if (loadedAd != null) {
                        callback.onLoaded(loadedAd);
                    }
                }
                break;
            }
            case 2: {
                // Code 2 carries a ResponseInfoParcel, which is converted into a load error before
                // it reaches the callback.
                ResponseInfoParcel info = ParcelHelper.readParcelable(data, ResponseInfoParcel.CREATOR);

                ParcelHelper.checkEnd(data);
                LoadCallback callback = ((AdLoadResult) this).callback;
                if (callback != null) {
                    callback.onFailedToLoad(info.toLoadError());
                }
                break;
            }

            // Unknown codes return false and leave reply untouched.
            default: return false;
        }

        reply.writeNoException();
        return true;
    }
}
