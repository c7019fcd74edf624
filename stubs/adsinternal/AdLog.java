// Stand-in for the Google Mobile Ads SDK's logger under a renamed name; see internal.AdLog.
package adsinternal;

public final class AdLog extends internal.AdLog {
    private AdLog() {
    }
}
