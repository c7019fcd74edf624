// Stand-in for a Firebase datatransport name (the event-upload library, a service not used here): only what the swept-in branches of app/dispatch/CallbackAdapter touch.
// w4.q_2: the SQLite event store, its clock (b) and its database function (a_2).
package w4;

public class q_2 {
    public static final m4.b_2 g = new m4.b_2("proto");

    public final Clock b;

    public q_2(Clock clock) {
        this.b = clock;
    }

    public interface a_2<T, U> {
        U apply(T input);
    }

    /** a (name, value) pair of an event's metadata, read from the event store's cursor */
    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(String name, String value) {
            this.a = name;
            this.b = value;
        }
    }

    public interface Clock {
        /** the time in milliseconds */
        long a();
    }
}
