// Stand-in for the Google Mobile Ads SDK's logger under a renamed name; see internal.AdLog.
package app.adsdk;

public final class AdLog extends internal.AdLog {
    private AdLog() {
    }

    public static void logError(String message, Throwable e) {
        error(message, e);
    }
}
