/*
 * Continuation for the suspending MyFilesViewModel.pdfFiles call. It keeps the resumed result and
 * a label between suspensions. On resume, invokeSuspend stores the value and calls pdfFiles again
 * with itself as the continuation.
 */
package app.myfiles;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.zalrorio.lite.ui.myfiles.MyFilesViewModel",
        f = "MyFilesViewModel.kt",
        l = {33},
        m = "pdfFiles"
)
public final class PdfFilesContinuation extends ContinuationImpl {

    public final MyFilesViewModel viewModel;
    public MyFilesViewModel owner;
    public Object result;
    public int label;

    public PdfFilesContinuation(MyFilesViewModel viewModel, Continuation<? super PdfFilesContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit marks this entry as a resume rather than a first call, while the
        // lower bits keep the state number.
        this.label |= Integer.MIN_VALUE;
        return MyFilesViewModel.pdfFiles(this.viewModel, null, this);
    }
}
