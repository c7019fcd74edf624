// Stand-in for the Google Mobile Ads SDK's safe-parcel writer under a renamed name; hands on to
// play-services-basement's SafeParcelWriter (whose object header is the 20293 magic).
package serialization;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AdConfig {
    private AdConfig() {
    }

    public static int beginObjectHeader(Parcel out, int magic) {
        if (magic != 20293) {
            throw new IllegalArgumentException("Unknown object header " + magic);
        }
        return SafeParcelWriter.beginObjectHeader(out);
    }

    public static void writeStringField(Parcel out, int id, String value) {
        SafeParcelWriter.writeString(out, id, value, false);
    }

    public static void finishObjectHeader(Parcel out, int header) {
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
