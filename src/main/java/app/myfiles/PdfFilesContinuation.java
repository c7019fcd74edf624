package app.myfiles;

@xc.e_2(
        c = "com.zalrorio.lite.ui.myfiles.MyFilesViewModel",
        f = "MyFilesViewModel.kt",
        l = {33},
        m = "pdfFiles"
)
public final class PdfFilesContinuation extends xc.c {

    public final MyFilesViewModel viewModel;
    public MyFilesViewModel owner;
    public Object result;
    public int label;

    public PdfFilesContinuation(MyFilesViewModel viewModel, vc.d_2<? super PdfFilesContinuation> continuation) {
        super((vc.d_2) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object i(Object value) {
        this.result = value;
        // The sign bit in label marks this call as a resume, so pdfFiles continues from its saved
        // state instead of starting again.
        this.label |= Integer.MIN_VALUE;
        return MyFilesViewModel.pdfFiles(this.viewModel, null, this);
    }
}
