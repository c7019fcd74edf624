package app.myfiles;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import app.ui.PdfFileHelper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import model.FileModel;

/**
 * Holds the PDFs of the app's folder for My Files.
 */
public final class MyFilesViewModel extends ViewModel {

    public final MutableLiveData<ArrayList<FileModel>> filesLiveData = new MutableLiveData<>();

    /**
     * suspend fun pdfFiles(fileUtils): lists the folder on the IO dispatcher (FetchFilesContinuation)
     * and posts the list, newest first, to filesLiveData. Compiled form: continuation is the
     * caller's, or a PdfFilesContinuation resuming this call after the listing.
     */
    public static Object pdfFiles(MyFilesViewModel viewModel, PdfFileHelper fileUtils, Continuation continuation) {
        PdfFilesContinuation state;
        if (continuation instanceof PdfFilesContinuation
                && (((PdfFilesContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (PdfFilesContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new PdfFilesContinuation(viewModel, continuation);
        }
        Object result = state.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                state.owner = viewModel;
                state.label = 1;
                result = BuildersKt.withContext(Dispatchers.getIO(),
                        (Function2) new FetchFilesContinuation(fileUtils, null), (Continuation) state);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                viewModel = state.owner;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        viewModel.filesLiveData.setValue((ArrayList<FileModel>) result);
        return Unit.INSTANCE;
    }
}
