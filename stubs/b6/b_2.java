// Stand-in for Kotlin's ResultKt under its renamed name: D is throwOnFailure.
package b6;

public final class b_2 {
    private b_2() {
    }

    public static void D(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
