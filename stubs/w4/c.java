// Stand-in for a Firebase datatransport name (the event-upload library, a service not used here):
// only what the swept-in branches of app/dispatch/CallbackAdapter touch.
// w4.c: an event-store step run as a critical section.
package w4;

public interface c {
    Object o();
}
