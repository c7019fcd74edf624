// Stand-in for a Firebase datatransport name (the event-upload library, a service not used here):
// w4.o_2, a step with no result (b = run it).
package w4;

public interface o_2 {
    void b();
}
