// Stand-in for Kotlin's ResultKt under its renamed name: D is throwOnFailure; m is the coroutines'
// boxInt (the colour pickers' default colour resource, boxed).
package b6;

public final class b_2 {
    private b_2() {
    }

    public static void D(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Integer m(int value) {
        return kotlin.coroutines.jvm.internal.Boxing.boxInt(value);
    }
}
