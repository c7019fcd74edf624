// Stand-in for the Google Mobile Ads SDK's binder AdListener wrapper under a second renamed name;
// see AdSessionParams.
package ads.client;

public final class AdListenerWrapper extends AdSessionParams {
    public AdListenerWrapper(b5.c listener) {
        super(listener);
    }
}
