// Stand-in for Firebase datatransport's uploader under its renamed name (the event-upload library,
// a service not used here): i = its client-metrics store, whose a resets the metrics.
package v4;

public class k_2 {
    public final MetricsStore i;

    public k_2(MetricsStore store) {
        this.i = store;
    }

    public interface MetricsStore {
        void a();
    }
}
