/*
 * Client-side proxy that fetches the mute reason over binder.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import internal.RemoteProxy;

public final class MuteThisAdReasonProxy extends RemoteProxy implements MuteThisAdReason {
    public MuteThisAdReasonProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IMuteThisAdReason");
    }

    @Override
    public final String getReason() {
        // Sends transaction 1 with an empty request, reads the string reply, and recycles the
        // reply parcel only after the value has been taken out.
        Parcel parcelAndRead = transactAndRead(obtainParcel(), 1);
        String value = parcelAndRead.readString();
        parcelAndRead.recycle();

        return value;
    }
}
