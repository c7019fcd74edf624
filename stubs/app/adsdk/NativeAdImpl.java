// Stand-in for the Google Mobile Ads SDK's NativeAd implementation under a second renamed name
// (see c6.g3_2); delegate = its remote ad.
package app.adsdk;

public abstract class NativeAdImpl extends c6.g3_2 {
    public final Delegate delegate;

    protected NativeAdImpl(Delegate delegate, Image icon) {
        super(delegate, icon);
        this.delegate = delegate;
    }
}
