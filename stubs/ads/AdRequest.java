// Stand-in for the Google Mobile Ads SDK's AdRequest: the app's requests set nothing, so a request
// turns into an empty request parcel.
package ads;

import ads.client.AdRequestParcel;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public AdRequestParcel toParcel() {
        return new AdRequestParcel();
    }

    public static class Builder {
    }
}
