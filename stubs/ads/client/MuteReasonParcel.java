// Stand-in for the Google Mobile Ads SDK's mute-this-ad reason parcel (field 2: the reason).
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcel.SafeParcelableBase;

public final class MuteReasonParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<MuteReasonParcel> CREATOR = new MuteReasonParcelCreator();

    public final int reason;

    public MuteReasonParcel(int reason) {
        this.reason = reason;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, reason);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
