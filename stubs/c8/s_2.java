// Stand-in for firebase-components' OptionalProvider under a renamed name: a = the pending
// handler (none waits at first), b = the delegate, d = the empty provider it starts with.
package c8;

public final class s_2 {
    public static final l8.a_2 d = () -> null;

    public u1.f_2 a = provider -> {
    };
    public l8.a_2 b = d;
}
