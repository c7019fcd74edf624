// Stand-in for the Google Mobile Ads SDK's InterstitialAd loader (a = load). As in the light SDK
// without Google Play services, the load goes to the light ad manager (ads.client.NoOpAdSession),
// which posts a failure to the main looper; the failure reaches the app's load callback through
// the load-callback binder (ads.client.AdLoadResult, call 2 with the error parcel). No ad is made.
package interstitial;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

import ads.AdRequest;
import ads.client.AdLoadResult;
import ads.client.AdRequestParcel;
import ads.client.AdSessionParams;
import ads.client.NoOpAdSession;
import ads.client.ResponseInfoParcel;
import internal.AdLog;
import internal.ParcelHelper;

public abstract class InterstitialAd extends h5.a_2 {
    public static void load(Context context, String adUnitId, AdRequest request, b5.j_2 loadCallback) {
        NoOpAdSession session = new NoOpAdSession();
        AdLoadResult result = new AdLoadResult(loadCallback, null);
        session.setCallback(new AdSessionParams(new b5.c() {
            @Override
            public void d(b5.k_2 error) {
                sendFailure(result, error);
            }
        }));
        AdRequestParcel parcel = request.toParcel();
        session.loadAdWithResult(parcel, result);
        session.canLoadAd(parcel);
    }

    public static void a(Context context, String adUnitId, AdRequest request, b5.j_2 loadCallback) {
        load(context, adUnitId, request, loadCallback);
    }

    private static void sendFailure(AdLoadResult result, b5.k_2 error) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(result.getInterfaceDescriptor());
            ParcelHelper.writeParcelable(data, new ResponseInfoParcel(error.a, error.b, error.c, null, null));
            result.transact(2, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            AdLog.error("Could not notify onAdFailedToLoad event.", e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
