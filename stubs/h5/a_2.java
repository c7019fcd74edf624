// Stand-in for the Google Mobile Ads SDK's loaded InterstitialAd under its renamed name:
// b = setFullScreenContentCallback, d = show. The stand-in SDK never makes one.
package h5;

import android.app.Activity;

public abstract class a_2 {
    public abstract void b(b5.j_2 callback);

    public abstract void d(Activity activity);
}
