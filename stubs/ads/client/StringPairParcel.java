// Stand-in for the Google Mobile Ads SDK's key/value parcel (fields 1 and 2).
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcel.SafeParcelableBase;

public final class StringPairParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<StringPairParcel> CREATOR = new StringPairParcelCreator();

    public final String key;
    public final String value;

    public StringPairParcel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, key, false);
        SafeParcelWriter.writeString(out, 2, value, false);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
