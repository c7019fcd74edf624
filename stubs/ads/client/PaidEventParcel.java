// Stand-in for a Google Mobile Ads SDK parcel that only passes through here (nothing in this app
// reads its fields), so it carries none.
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcel.ParcelFieldReader;
import parcel.SafeParcelableBase;

public final class PaidEventParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<PaidEventParcel> CREATOR = new Parcelable.Creator<PaidEventParcel>() {
        @Override
        public PaidEventParcel createFromParcel(Parcel in) {
            int end = ParcelFieldReader.readHeader(in);
            while (in.dataPosition() < end) {
                ParcelFieldReader.skipUnknownField(in, in.readInt());
            }
            ParcelFieldReader.finishHeader(in, end);
            return new PaidEventParcel();
        }

        @Override
        public PaidEventParcel[] newArray(int size) {
            return new PaidEventParcel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcelWriter.finishObjectHeader(out, SafeParcelWriter.beginObjectHeader(out));
    }
}
