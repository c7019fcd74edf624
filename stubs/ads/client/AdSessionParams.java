// Stand-in for the Google Mobile Ads SDK's binder wrapper around the app's AdListener (b5.c): a
// failed load reaches the app as onAdFailedToLoad (d) with a LoadAdError. This SDK has no Google
// Play services to load from, so its error is the internal-error code 0.
package ads.client;

public class AdSessionParams implements AdListener {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private final b5.c listener;

    public AdSessionParams(b5.c listener) {
        this.listener = listener;
    }

    @Override
    public void onAdFailedToLoad() {
        listener.d(new b5.k_2(ERROR_CODE_INTERNAL_ERROR,
                "Google Play services is either missing or out of date.", ERROR_DOMAIN, null));
    }
}
