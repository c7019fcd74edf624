// Stand-in for Kotlin's kotlin.text.StringsKt under its renamed name: only the members called.
package kd;

import kotlin.text.StringsKt;

public final class e_2 {
    private e_2() {
    }

    /** trim() */
    public static CharSequence k0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** contains(): whether other stands in text. */
    public static boolean W(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    /** equals(ignoreCase = true) */
    public static boolean Y(String first, String second) {
        return StringsKt.equals(first, second, true);
    }

    /** endsWith(".pdf") */
    public static boolean X(String path) {
        return StringsKt.endsWith(path, ".pdf", false);
    }
}
