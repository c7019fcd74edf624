package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelFieldReader;

public class MuteReasonParcelCreator implements Parcelable.Creator<MuteReasonParcel> {
    /**
     * @param in A Parcel containing the packed representation of a
     *           MuteReasonParcel.
     * @return the MuteReasonParcel created from the packed representation.
     */
    @Override
    public MuteReasonParcel createFromParcel(Parcel in) {
        // readHeader returns the absolute position where this object's fields end; the loop stops
        // there.
        int end = ParcelFieldReader.readHeader(in);

        // Stays 0 if field 2 never appears.
        int reason = 0;
        while (in.dataPosition() < end) {
            int field = in.readInt();
            // The cast keeps only the low 16 bits of the field header, which hold the id.
            switch ((char) field) {
                case 2: {
                    reason = ParcelFieldReader.readIntField(in, field);
                    break;
                }

                default: {
                    // Unknown ids are skipped so parsing still reaches the end position.
                    ParcelFieldReader.skipUnknownField(in, field);
                }
            }
        }

        ParcelFieldReader.finishHeader(in, end);
        return new MuteReasonParcel(reason);
    }

    /**
     * @param size The number of elements in the array, must be &ge; 0.
     * @return an array of the desired size.
     */
    @Override
    public MuteReasonParcel[] newArray(int size) {
        return new MuteReasonParcel[size];
    }
}
