// Stand-in for the Google Mobile Ads SDK's ad request parcel. The app's requests set nothing, so it
// carries no fields.
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcel.ParcelFieldReader;
import parcel.SafeParcelableBase;

/**
 * Writes an empty object and skips every field it reads; the SDK's request parcel carries many
 * request fields.
 */
public final class AdRequestParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new Parcelable.Creator<AdRequestParcel>() {
        @Override
        public AdRequestParcel createFromParcel(Parcel in) {
            int end = ParcelFieldReader.readHeader(in);
            while (in.dataPosition() < end) {
                ParcelFieldReader.skipUnknownField(in, in.readInt());
            }
            ParcelFieldReader.finishHeader(in, end);
            return new AdRequestParcel();
        }

        @Override
        public AdRequestParcel[] newArray(int size) {
            return new AdRequestParcel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcelWriter.finishObjectHeader(out, SafeParcelWriter.beginObjectHeader(out));
    }
}
