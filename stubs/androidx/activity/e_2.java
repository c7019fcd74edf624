// Stand-in for a Kotlin string helper under a renamed name: g(text) is a StringBuilder starting
// with text, as string templates compile to.
package androidx.activity;

public final class e_2 {
    private e_2() {
    }

    public static StringBuilder g(String text) {
        return new StringBuilder(text);
    }
}
