/*
 * Binder stub for paid events.
 */
package ads.client;

import android.os.Parcel;

import internal.ParcelHelper;
import internal.RemoteStub;

public abstract class PaidEventListenerStub extends RemoteStub implements PaidEventListener {
    public PaidEventListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
    }

    @Override
    public final boolean dispatchTransaction(int transaction, Parcel data, Parcel reply) {
        // Transaction 1 reads the paid event, checks that the parcel is consumed and acknowledges
        // with a no-exception reply. Any other code returns false without a reply.
        if (transaction == 1) {
            PaidEventParcel paidEvent;

            paidEvent = (PaidEventParcel)ParcelHelper.readParcelable(data, PaidEventParcel.CREATOR);

            ParcelHelper.checkEnd(data);
            reply.writeNoException();

            return true;
        }

        return false;
    }
}
