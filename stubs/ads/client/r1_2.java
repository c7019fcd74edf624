// Stand-in for the Google Mobile Ads SDK's MediaContent implementation under its renamed name: it
// wraps the remote media content of a native ad.
package ads.client;

import android.os.IInterface;

public final class r1_2 {
    public final IInterface content;

    public r1_2(IInterface content) {
        this.content = content;
    }
}
