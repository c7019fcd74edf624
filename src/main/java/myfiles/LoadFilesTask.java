package myfiles;

import app.myfiles.MyFilesViewModel;
import app.ui.PdfFileHelper;
import tc.Unit;

/**
 * The block My Files launches on the view model's scope: { viewModel.pdfFiles(fileUtils) }.
 */
public final class LoadFilesTask extends xc.h_2 implements dd.p_2 {
    public final MyFilesViewModel viewModel;
    public final PdfFileHelper fileUtils;
    public int label;

    public LoadFilesTask(MyFilesViewModel viewModel, PdfFileHelper fileUtils, vc.d_2 continuation) {
        super(continuation);
        this.viewModel = viewModel;
        this.fileUtils = fileUtils;
    }

    @Override
    public final vc.d_2 c(Object object, vc.d_2<?> completion) {
        return new LoadFilesTask(viewModel, fileUtils, completion);
    }

    @Override
    public final Object i(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                b6.b_2.D(result);
                label = 1;
                if (MyFilesViewModel.pdfFiles(viewModel, fileUtils, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                b6.b_2.D(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.a;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((LoadFilesTask) c(obj, (vc.d_2) obj2)).i(Unit.a);
    }
}
