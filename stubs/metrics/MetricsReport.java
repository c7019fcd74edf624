// Stand-in for Firebase datatransport's ClientMetrics under a renamed name: Builder gathers the
// dropped-event counts by log source.
package metrics;

import java.util.List;
import java.util.Map;

public final class MetricsReport {
    public static final class Builder {
        public Map<String, List<long[]>> counts;
    }
}
