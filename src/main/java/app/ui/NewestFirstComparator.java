package app.ui;

import kotlin.jvm.internal.Intrinsics;
import model.FileModel;

/**
 * Orders FileModel entries by modification time, newest first.
 */
public final class NewestFirstComparator extends ed.g_2 implements dd.p_2 {
    public static final NewestFirstComparator INSTANCE = new NewestFirstComparator();

    public NewestFirstComparator() {
        super(2);
    }

    @Override
    public final Object g(Object first, Object second) {
        FileModel firstFile = (FileModel) first;
        FileModel secondFile = (FileModel) second;
        Intrinsics.checkNotNullParameter(firstFile, "file");
        Intrinsics.checkNotNullParameter(secondFile, "file2");
        // The arguments are swapped for descending order. Modification times 100 and 200 give 1,
        // so the newer file sorts first. A missing file reports 0 and sorts last.
        return Long.compare(secondFile.file.lastModified(), firstFile.file.lastModified());
    }
}
