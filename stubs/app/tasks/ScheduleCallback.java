// Stand-in for Firebase datatransport's TransportScheduleCallback under a renamed name (no member
// is called; datatransport is a service not used here).
package app.tasks;

public interface ScheduleCallback {
}
