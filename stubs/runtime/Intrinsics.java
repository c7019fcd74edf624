// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics under a renamed name; see ed.f_2.
package runtime;

public final class Intrinsics extends ed.f_2 {
    private Intrinsics() {
    }
}
