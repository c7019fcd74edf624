// Stand-in for a Firebase datatransport name (the event-upload library, a service not used here):
// only what the swept-in branches of app/dispatch/CallbackAdapter touch.
// m.a_2: a one-argument function.
package m;

public interface a_2<T, U> {
    U apply(T input);
}
