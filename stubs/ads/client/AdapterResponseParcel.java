// Stand-in for a Google Mobile Ads SDK parcel that only passes through here (nothing in this app
// reads its fields), so it carries none.
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcel.ParcelFieldReader;
import parcel.SafeParcelableBase;

public final class AdapterResponseParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<AdapterResponseParcel> CREATOR = new Parcelable.Creator<AdapterResponseParcel>() {
        @Override
        public AdapterResponseParcel createFromParcel(Parcel in) {
            int end = ParcelFieldReader.readHeader(in);
            while (in.dataPosition() < end) {
                ParcelFieldReader.skipUnknownField(in, in.readInt());
            }
            ParcelFieldReader.finishHeader(in, end);
            return new AdapterResponseParcel();
        }

        @Override
        public AdapterResponseParcel[] newArray(int size) {
            return new AdapterResponseParcel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcelWriter.finishObjectHeader(out, SafeParcelWriter.beginObjectHeader(out));
    }
}
