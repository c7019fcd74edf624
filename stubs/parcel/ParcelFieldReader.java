// Stand-in for the Google Mobile Ads SDK's safe-parcel field reader under a renamed name; hands on
// to play-services-basement's SafeParcelReader.
package parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelFieldReader {
    private ParcelFieldReader() {
    }

    public static int readHeader(Parcel in) {
        return SafeParcelReader.validateObjectHeader(in);
    }

    public static int readIntField(Parcel in, int header) {
        return SafeParcelReader.readInt(in, header);
    }

    public static String readStringField(Parcel in, int header) {
        return SafeParcelReader.createString(in, header);
    }

    public static <T extends Parcelable> T readParcelableField(Parcel in, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(in, header, creator);
    }

    public static IBinder readIBinderField(Parcel in, int header) {
        return SafeParcelReader.readIBinder(in, header);
    }

    public static void skipUnknownField(Parcel in, int header) {
        SafeParcelReader.skipUnknownField(in, header);
    }

    public static void finishHeader(Parcel in, int end) {
        SafeParcelReader.ensureAtEnd(in, end);
    }
}
