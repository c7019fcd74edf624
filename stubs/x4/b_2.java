// Stand-in for a Firebase datatransport name (the event-upload library, a service not used here):
// only what the swept-in branches of app/dispatch/CallbackAdapter touch.
// x4.b_2: SynchronizationGuard, whose a_2 is a critical section.
package x4;

public interface b_2 {
    interface a_2<T> {
        T f();
    }
}
