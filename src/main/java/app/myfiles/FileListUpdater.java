/*
 * Kotlin function that stores a list in the activity's products field only when the list is
 * non-null and non-empty, so a null or empty update keeps the previous products.
 */
package app.myfiles;

import com.zalrorio.lite.ui.myfiles.MyFilesActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FileListUpdater extends Lambda implements Function1
{
    public final MyFilesActivity activity;
    public FileListUpdater(MyFilesActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj)
    {
        List it = (List) obj;
        if (it != null && !it.isEmpty()) {
            activity.products = it;
        }
        return Unit.INSTANCE;
    }
}
