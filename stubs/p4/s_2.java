// Stand-in for Firebase datatransport's TransportContext under its renamed name (p4.s_2): the
// backend and priority events are sent with; datatransport is a service not used here.
package p4;

public final class s_2 {
    public final String backendName;
    public final int priority;

    public s_2(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
