/*
 * A Kotlin suspend lambda written out as its state machine, which loads My Files' PDFs through
 * MyFilesViewModel.pdfFiles. invoke runs a fresh instance from label 0. If pdfFiles suspends, the
 * coroutine machinery later resumes invokeSuspend at label 1 with the outcome.
 */
package myfiles;

import app.myfiles.MyFilesViewModel;
import app.ui.PdfFileHelper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The block My Files launches on the view model's scope: { viewModel.pdfFiles(fileUtils) }.
 */
public final class LoadFilesTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MyFilesViewModel viewModel;
    public final PdfFileHelper fileUtils;
    /**
     * 0 before the first step and 1 once pdfFiles has been called. It is set before the call, so a
     * resume lands in case 1.
     */
    public int label;

    public LoadFilesTask(MyFilesViewModel viewModel, PdfFileHelper fileUtils, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.fileUtils = fileUtils;
    }

    @Override
    public final Continuation create(Object object, Continuation<?> completion) {
        return new LoadFilesTask(viewModel, fileUtils, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (MyFilesViewModel.pdfFiles(viewModel, fileUtils, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A resume after suspension carries the outcome of pdfFiles, and a failure is
                // rethrown here instead of completing with Unit.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create gives each invocation its own instance, so label starts at 0 each time the block
        // is launched.
        return ((LoadFilesTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
