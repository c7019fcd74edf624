package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelFieldReader;

public class StringPairParcelCreator implements Parcelable.Creator<StringPairParcel> {
    /**
     * @param in A Parcel containing the packed representation of a StringPairParcel.
     * @return the StringPairParcel created from the packed representation.
     */
    @Override
    public StringPairParcel createFromParcel(Parcel in) {
        String key;
        String value;
        int end = ParcelFieldReader.readHeader(in);

        // Either string stays null if its field id never appears in the parcel.
        key = null;
        value = null;

        while (in.dataPosition() < end) {
            int field = in.readInt();
            // Field 1 is the key and field 2 the value; a repeated id overwrites the earlier one.
            switch ((char) field) {
                case 1: {
                    key = ParcelFieldReader.readStringField(in, field);
                    break;
                }
                case 2: {
                    value = ParcelFieldReader.readStringField(in, field);
                    break;
                }

                default: {
                    // Other ids are skipped so the position still advances to end.
                    ParcelFieldReader.skipUnknownField(in, field);
                }
            }
        }

        // Called after the loop has reached the end position.
        ParcelFieldReader.finishHeader(in, end);
        return new StringPairParcel(key, value);
    }

    /**
     * @param size The number of elements in the array, must be &ge; 0.
     * @return an array of the desired size.
     */
    @Override
    public StringPairParcel[] newArray(int size) {
        return new StringPairParcel[size];
    }
}
