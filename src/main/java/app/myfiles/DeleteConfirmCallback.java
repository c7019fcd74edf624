/*
 * Runs when the delete dialog is confirmed. It shows the loader on the activity, then passes the
 * selected list and the activity to a DeferredTask built with 7, and runs that task on a new
 * thread. FileActionsListener.e creates it with the list the user picked.
 */
package app.myfiles;

import com.zalrorio.lite.ui.myfiles.MyFilesActivity;

import java.util.ArrayList;

import model.FileModel;
import app.tasks.DeferredTask;
import app.ui.DialogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteConfirmCallback extends callbacks.DeleteListener
{
    public final MyFilesActivity activity;
    public final ArrayList<FileModel> list;
    public DeleteConfirmCallback(MyFilesActivity activity, ArrayList<FileModel> list)
    {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final void n()
    {
        MyFilesActivity activity = this.activity;
        DialogUtils dialogUtils = activity.dialogUtils;
        if (dialogUtils == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogUtils");
            throw null;
        }

        dialogUtils.showLoader(activity);

        ArrayList<FileModel> list = this.list;

        // The loader is shown before the thread starts so it is already visible while the task
        // runs. Nothing in this class hides it again.
        Thread thread1 = new Thread(new DeferredTask(7, list, activity));
        thread1.start();
    }
}
