// Stand-in for the Google Mobile Ads SDK's NativeAd under its renamed name: a = advertiser,
// b = body, c = call to action; c (the interface) = OnNativeAdLoadedListener.
package l5;

public abstract class b_2 extends app.ads.NativeAdResponse {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public interface c {
        void b(c6.g3_2 ad);
    }
}
