// Stand-in for the Google Mobile Ads SDK's light ad loader bound to a builder session: a load is
// sent through its own binder as call 1, which AdLoaderStub answers (a warning, and a failed load
// posted to the main looper).
package ads.client;

import android.os.Parcel;
import android.os.RemoteException;

import internal.ParcelHelper;

public class AdLoaderSession extends AdLoaderStub {
    public final AdSessionImpl session;

    public AdLoaderSession(AdSessionImpl session) {
        this.session = session;
    }

    @Override
    public void loadAd(AdRequestParcel loadRequest) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(getInterfaceDescriptor());
            ParcelHelper.writeParcelable(data, loadRequest);
            transact(1, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
