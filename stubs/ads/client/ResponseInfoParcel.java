// Stand-in for the Google Mobile Ads SDK's ad error parcel: code, message, domain, cause and the
// response info binder (fields 1 to 5, as ResponseInfoParcelCreator reads them).
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcel.SafeParcelableBase;

/**
 * toLoadError leaves out the responseInfo binder, while the SDK's error parcel builds its load
 * error with a ResponseInfo from it.
 */
public final class ResponseInfoParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<ResponseInfoParcel> CREATOR = new ResponseInfoParcelCreator();

    public final int code;
    public final String message;
    public final String domain;
    public final ResponseInfoParcel cause;
    public final IBinder responseInfo;

    public ResponseInfoParcel(int code, String message, String domain, ResponseInfoParcel cause, IBinder responseInfo) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
        this.responseInfo = responseInfo;
    }

    public b5.k_2 toLoadError() {
        b5.a_2 causeError = cause == null ? null : new b5.a_2(cause.code, cause.message, cause.domain, null);
        return new b5.k_2(code, message, domain, causeError);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, code);
        SafeParcelWriter.writeString(out, 2, message, false);
        SafeParcelWriter.writeString(out, 3, domain, false);
        SafeParcelWriter.writeParcelable(out, 4, cause, flags, false);
        SafeParcelWriter.writeIBinder(out, 5, responseInfo, false);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
