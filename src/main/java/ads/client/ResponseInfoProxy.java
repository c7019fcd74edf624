/*
 * Client-side proxy that reads response details from a remote object. Each getter sends an empty
 * request under its own transaction code, 1 to 5 in interface order. It then reads one value from
 * the reply and recycles the reply.
 */
package ads.client;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;

import internal.ParcelHelper;
import internal.RemoteProxy;

public final class ResponseInfoProxy extends RemoteProxy implements ResponseInfo {
    public ResponseInfoProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IResponseInfo");
    }

    @Override
    public final String getResponseId() {
        // The value is read before recycle because a recycled parcel goes back to the pool and
        // must not be read again.
        Parcel parcelAndRead = transactAndRead(obtainParcel(), 1);
        String value = parcelAndRead.readString();
        parcelAndRead.recycle();

        return value;
    }

    @Override
    public final String getMediationAdapterClassName() {
        Parcel parcelAndRead = transactAndRead(obtainParcel(), 2);
        String value = parcelAndRead.readString();
        parcelAndRead.recycle();

        return value;
    }

    @Override
    public final ArrayList getAdapterResponses() {
        Parcel parcelAndRead = transactAndRead(obtainParcel(), 3);
        // The list is rebuilt element by element with AdapterResponseParcel.CREATOR.
        ArrayList value = parcelAndRead.createTypedArrayList(AdapterResponseParcel.CREATOR);
        parcelAndRead.recycle();

        return value;
    }

    @Override
    public final AdapterResponseParcel getAdapterResponse() {
        Parcel parcelAndRead = transactAndRead(obtainParcel(), 4);
        AdapterResponseParcel value = ((AdapterResponseParcel)ParcelHelper.readParcelable(parcelAndRead, AdapterResponseParcel.CREATOR));
        parcelAndRead.recycle();

        return value;
    }

    @Override
    public final Bundle getExtras() {
        Parcel parcelAndRead = transactAndRead(obtainParcel(), 5);
        // Extras come back as a Bundle, read with the same helper used for code 4.
        Bundle value = ((Bundle)ParcelHelper.readParcelable(parcelAndRead, Bundle.CREATOR));
        parcelAndRead.recycle();

        return value;
    }
}
