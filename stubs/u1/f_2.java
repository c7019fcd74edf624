// Stand-in for firebase-components' deferred handler under a renamed name (no member is called).
package u1;

public final class f_2 {
}
