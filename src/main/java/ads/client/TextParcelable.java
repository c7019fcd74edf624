/*
 * Parcelable holding one string, written as a tagged field inside an object header.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.SafeParcelableBase;
import serialization.AdConfig;

public class TextParcelable extends SafeParcelableBase {
    public static final Parcelable.Creator<TextParcelable> CREATOR = new TextParcelableCreator();

    public final String text;

    public TextParcelable() {
        // Not meant to be used; always fails.
        throw null;
    }

    public TextParcelable(String text) {
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel destination, int flags) {
        // The header position returned here is passed to finishObjectHeader, which closes the
        // object after the field is written.
        int header = AdConfig.beginObjectHeader(destination, 20293);
        AdConfig.writeStringField(destination, 15, this.text);
        AdConfig.finishObjectHeader(destination, header);
    }
}
