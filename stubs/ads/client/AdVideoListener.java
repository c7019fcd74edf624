// Stand-in for a Google Mobile Ads SDK binder type of the ad manager that is only passed along.
package ads.client;

public interface AdVideoListener {
}
