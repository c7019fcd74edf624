// Stand-in for androidx.core's InputConnectionCompat.OnCommitContentListener under its renamed
// name: a = onCommitContent.
package app.bridge;

import android.os.Bundle;

public interface f_2 {
    boolean a(g_2 inputContentInfo, int flags, Bundle opts);
}
