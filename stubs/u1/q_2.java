// Stand-in for a library class under a renamed name that only has its type checked.
package u1;

public final class q_2 {
}
