/*
 * Rebuilds a ResponseInfoParcel from a parcel of tagged fields. readHeader yields the end position
 * of the object. Each field starts with an int header whose low 16 bits pick the field, and the
 * whole header is passed on so the reader can find the field's size.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelFieldReader;

public class ResponseInfoParcelCreator implements Parcelable.Creator<ResponseInfoParcel> {
    /**
     * @param in A Parcel containing the packed representation of a
     *           ResponseInfoParcel.
     * @return the ResponseInfoParcel created from the packed representation.
     */
    @Override
    public ResponseInfoParcel createFromParcel(Parcel in) {
        int end = ParcelFieldReader.readHeader(in);

        // Fields absent from the parcel keep these defaults, 0 or null.
        int parsed = 0;
        String responseId = null;
        String mediationAdapterClassName = null;
        ResponseInfoParcel responseInfo = null;
        IBinder adapterResponses = null;

        while (in.dataPosition() < end) {
            int field = in.readInt();
            // Casting to char keeps the low 16 bits, so a header of 0x00100002 selects field 2,
            // responseId. If a field id appears twice, the last value wins.
            switch ((char) field) {
                case 1: {
                    parsed = ParcelFieldReader.readIntField(in, field);
                    break;
                }
                case 2: {
                    responseId = ParcelFieldReader.readStringField(in, field);
                    break;
                }
                case 3: {
                    mediationAdapterClassName = ParcelFieldReader.readStringField(in, field);
                    break;
                }
                case 4: {
                    // Field 4 is itself a ResponseInfoParcel, read recursively with the same
                    // creator.
                    responseInfo = ParcelFieldReader.readParcelableField(in, field, ResponseInfoParcel.CREATOR);
                    break;
                }
                case 5: {
                    adapterResponses = ParcelFieldReader.readIBinderField(in, field);
                    break;
                }

                default: {
                    // Unknown ids are skipped, so extra fields do not stop parsing.
                    ParcelFieldReader.skipUnknownField(in, field);
                }
            }
        }

        ParcelFieldReader.finishHeader(in, end);
        return new ResponseInfoParcel(parsed, responseId, mediationAdapterClassName, responseInfo, adapterResponses);
    }

    /**
     * @param size The number of elements in the array, must be &ge; 0.
     * @return an array of the desired size.
     */
    @Override
    public ResponseInfoParcel[] newArray(int size) {
        return new ResponseInfoParcel[size];
    }
}
