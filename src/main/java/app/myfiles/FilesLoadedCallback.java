/*
 * Kotlin function called with the loaded file list. It stores the list on the activity, shows the
 * no-items view when the list is empty and hides it otherwise, then gives the list to the adapter
 * and refreshes it. The adapter step is skipped while fileAdapter is null, but a missing clNoItems
 * throws.
 */
package app.myfiles;

import android.view.View;

import com.zalrorio.lite.ui.myfiles.MyFilesActivity;

import java.util.ArrayList;

import app.filelist.FileListAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FilesLoadedCallback extends Lambda implements Function1
{

    public final MyFilesActivity activity;
    public FilesLoadedCallback(MyFilesActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj)
    {
        ArrayList list = (ArrayList) obj;
        // A null argument is stored first and then throws NullPointerException at size(), so
        // callers must pass a list, even an empty one.
        activity.files = list;
        View noItems;
        int i;
        if (list.size() == 0) {
            noItems = activity.clNoItems;
            if (noItems == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clNoItems");
                throw null;
            }
            i = View.VISIBLE;
        } else {
            noItems = activity.clNoItems;
            if (noItems == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clNoItems");
                throw null;
            }
            i = View.GONE;
        }
        noItems.setVisibility(i);
        FileListAdapter adapter = activity.fileAdapter;
        if (adapter != null) {
            adapter.files = list;
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
