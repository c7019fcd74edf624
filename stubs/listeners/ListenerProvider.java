// Stand-in for the Google Mobile Ads SDK's paid-event listener source; only passed along.
package listeners;

public interface ListenerProvider {
}
