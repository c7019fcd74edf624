// Stand-in for the Google Mobile Ads SDK's AdRequest under a second renamed name; see ads.AdRequest.
package adrequest;

public final class LoadRequest extends ads.AdRequest {
    public LoadRequest(Builder builder) {
        super(builder);
    }

    public static final class Builder extends ads.AdRequest.Builder {
    }
}
