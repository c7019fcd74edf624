// Stand-in for the Google Mobile Ads SDK's NativeAd implementation under its renamed name:
// a = the remote ad (r = headline, j = media content, n = destroy), c = the icon (b = drawable).
package c6;

import android.graphics.drawable.Drawable;
import android.os.IInterface;
import android.os.RemoteException;

public abstract class g3_2 extends l5.b_2 {
    public final Delegate a;
    public final Image c;

    protected g3_2(Delegate delegate, Image icon) {
        this.a = delegate;
        this.c = icon;
    }

    public interface Delegate {
        String r() throws RemoteException;

        IInterface j() throws RemoteException;

        void n() throws RemoteException;

        default void destroy() throws RemoteException {
            n();
        }
    }

    public static final class Image {
        public final Drawable b;

        public Image(Drawable drawable) {
            this.b = drawable;
        }
    }
}
