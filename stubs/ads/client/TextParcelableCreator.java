// Stand-in for the Google Mobile Ads SDK's creator of the one-string parcel (field 15).
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelFieldReader;

public final class TextParcelableCreator implements Parcelable.Creator<TextParcelable> {
    @Override
    public TextParcelable createFromParcel(Parcel in) {
        int end = ParcelFieldReader.readHeader(in);
        String text = null;
        while (in.dataPosition() < end) {
            int field = in.readInt();
            if ((char) field == 15) {
                text = ParcelFieldReader.readStringField(in, field);
            } else {
                ParcelFieldReader.skipUnknownField(in, field);
            }
        }
        ParcelFieldReader.finishHeader(in, end);
        return new TextParcelable(text);
    }

    @Override
    public TextParcelable[] newArray(int size) {
        return new TextParcelable[size];
    }
}
