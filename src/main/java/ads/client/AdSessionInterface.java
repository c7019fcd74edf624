/*
 * Binder interface for an ad session: register a callback, set ad and video options, start a load
 * for an ad unit, and obtain an AdLoader. Three of its calls may throw RemoteException.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

import internal.AdFormatOptions;
import internal.AdLoadListener;
import internal.AdOptions;
import internal.VideoOptions;

public interface AdSessionInterface extends IInterface {
    void setCallback(AdSessionParams callback) throws RemoteException;
    void setAdOptions(AdOptions options);
    void setVideoOptions(VideoOptions options) throws RemoteException;
    void loadAdWithRequest(String adUnitId, AdFormatOptions loadRequest, AdLoadListener listener);
    AdLoader getAdLoader() throws RemoteException;
}
