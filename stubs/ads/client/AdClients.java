// Stand-in for the Google Mobile Ads SDK's client registry: holds the loader factory.
package ads.client;

public class AdClients {
    public static final AdClients INSTANCE = new AdClients(new AdLoaderFactory());

    public final AdLoaderFactory loaderFactory;

    protected AdClients(AdLoaderFactory loaderFactory) {
        this.loaderFactory = loaderFactory;
    }
}
