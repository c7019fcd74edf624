// Stand-in for the Google Mobile Ads SDK's client API factory that the ad loader builder is made
// from. There is no Google Play services here to make a remote builder.
package ads.client;

public class AdLoaderFactory {
}
