// Stand-in for the Google Mobile Ads SDK's AdLoadCallback: told of a loaded ad or of a load error.
package listeners;

public interface LoadCallback {
    void onLoaded(Object ad);

    void onFailedToLoad(Object error);
}
