/*
 * Serves incoming ad-loader binder calls without loading anything. Load requests (codes 1 and 5)
 * are unpacked, logged as unsupported and answered by posting a FailedToLoadNotifier to the main
 * handler. The failure therefore reaches the listener later on the main thread, not inside the
 * binder call. Query codes reply with empty values.
 */
package ads.client;

import android.os.Parcel;

import internal.AdLog;
import internal.AdsUtils;
import internal.ParcelHelper;
import internal.RemoteStub;

public abstract class AdLoaderStub extends RemoteStub implements AdLoader {
    public AdLoaderStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoader");
    }

    @Override
    public final boolean dispatchTransaction(int transaction, final Parcel data, Parcel reply) {
        switch (transaction) {
            case 5: {
                AdRequestParcel loadRequest = ParcelHelper.readParcelable(data, AdRequestParcel.CREATOR);
                // Code 5 carries an extra int after the request, which is read and dropped so the
                // parcel is fully consumed before checkEnd.
                data.readInt();
                ParcelHelper.checkEnd(data);
                AdLoaderSession session = (AdLoaderSession) this;
                AdLog.warn("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
                // The binder call returns at once, and the failure callback runs afterwards from
                // the main handler's queue.
                AdsUtils.MAIN_HANDLER.post(new FailedToLoadNotifier(session));
                break;
            }
            case 1: {
                AdRequestParcel loadRequest = ParcelHelper.readParcelable(data, AdRequestParcel.CREATOR);
                ParcelHelper.checkEnd(data);
                AdLoaderSession session = (AdLoaderSession) this;
                AdLog.warn("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
                AdsUtils.MAIN_HANDLER.post(new FailedToLoadNotifier(session));
                break;
            }
            case 2: {
                // Codes 2 and 4 answer with a null string and code 3 with 0, each written after
                // the no-exception marker so the caller can read it.
                reply.writeNoException();
                reply.writeString(null);
                return true;
            }
            case 3: {
                reply.writeNoException();
                ClassLoader classLoader = ParcelHelper.CLASS_LOADER;
                reply.writeInt(0);
                return true;
            }
            case 4: {
                reply.writeNoException();
                reply.writeString(null);
                return true;
            }
            default: {
                return false;
            }
        }

        reply.writeNoException();
        return true;
    }
}
