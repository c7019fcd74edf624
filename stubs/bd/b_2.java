// Stand-in for Kotlin's kotlin.io.FilesKt under its renamed name: only the members called.
package bd;

import java.io.File;

import kotlin.io.FilesKt;

public final class b_2 {
    private b_2() {
    }

    /** deleteRecursively() */
    public static boolean t(File file) {
        return FilesKt.deleteRecursively(file);
    }

    /** extension */
    public static String u(File file) {
        return FilesKt.getExtension(file);
    }

    /** nameWithoutExtension */
    public static String v(File file) {
        return FilesKt.getNameWithoutExtension(file);
    }
}
