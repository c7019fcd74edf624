/*
 * Orders two FileModel entries by the lastModified time of their file, newest first, through one
 * shared stateless instance.
 */
package app.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import model.FileModel;

public final class NewestFirstComparator extends Lambda implements Function2 {
    public static final NewestFirstComparator INSTANCE = new NewestFirstComparator();

    public NewestFirstComparator() {
        super(2);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        FileModel firstFile = (FileModel) first;
        FileModel secondFile = (FileModel) second;
        Intrinsics.checkNotNullParameter(firstFile, "file");
        Intrinsics.checkNotNullParameter(secondFile, "file2");
        // The arguments are swapped in Long.compare to get descending order: times 200 and 100
        // give -1, so the file at 200 sorts first.
        return Long.compare(secondFile.file.lastModified(), firstFile.file.lastModified());
    }
}
