/*
 * Coroutine body that scans the directory returned by PdfFileHelper.getPdfDirectory. It returns an
 * ArrayList of FileModel with one entry per non-directory file whose extension is pdf in any
 * letter case, sorted by LastModifiedComparator when the list is non-empty. invoke builds a fresh
 * instance through create and runs invokeSuspend straight away, and the body has no suspension
 * point, so the list is returned directly. The directory is listed twice, once to log the count
 * and once to build the list, so a file added in between can appear in one result but not the
 * other.
 */
package app.myfiles;

import android.util.Log;

import kotlin.jvm.functions.Function2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import kotlin.io.FilesKt;
import kotlin.text.StringsKt;
import model.FileModel;
import app.ui.LastModifiedComparator;
import app.ui.PdfFileHelper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
        c = "com.zalrorio.lite.ui.myfiles.MyFilesViewModel$getfiles$2",
        f = "MyFilesViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class FetchFilesContinuation extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final PdfFileHelper fileUtils;

    public FetchFilesContinuation(PdfFileHelper fileUtils, Continuation<? super FetchFilesContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.fileUtils = fileUtils;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> completion) {
        return (Continuation) new FetchFilesContinuation(this.fileUtils, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any work is done.
        ResultKt.throwOnFailure(result);
        // Collect the PDF files of the app folder, newest order decided by the comparator.
        ArrayList list = new ArrayList();
        StringBuilder builder = new StringBuilder("size is ");
        String folderPath = PdfFileHelper.getPdfDirectory();
        File[] files = new File(folderPath).listFiles();
        Integer count;
        // listFiles gives null when the path cannot be listed as a directory. The log then reads
        // "size is null", and the second listing below leaves the list empty.
        if (files != null) {
            int length = files.length;
            count = new Integer(length);
        } else {
            count = null;
        }
        Log.d("MyFilesActivitys", builder.append(count).toString());
        String folderPath2 = PdfFileHelper.getPdfDirectory();
        File[] files2 = new File(folderPath2).listFiles();
        if (files2 != null) {
            for (File file : files2) {
                Log.d("MyFilesActivitys", new StringBuilder("file name is ").append(file.getName()).toString());
                // Example: scan.PDF is kept because the extension check ignores case, a folder
                // named x.pdf is skipped by isDirectory, and notes.txt is dropped.
                if (!file.isDirectory() && StringsKt.equals(FilesKt.getExtension(file), "pdf", true)) {
                    list.add(new FileModel(file));
                }
            }
        }
        if (list.size() > 0) {
            Collections.sort(list, new LastModifiedComparator());
        }
        return list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        return ((FetchFilesContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
