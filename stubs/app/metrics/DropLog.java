// Stand-in for Firebase datatransport's LogEventDropped under a renamed name: Reason = why an
// event was dropped.
package app.metrics;

public final class DropLog {
    public enum Reason {
        REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR
    }
}
