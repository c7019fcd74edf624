// Stand-in for the Google Mobile Ads SDK's client API factory under a second renamed name; see
// ads.client.AdLoaderFactory.
package adclient;

public final class ClientFactory extends ads.client.AdLoaderFactory {
}
