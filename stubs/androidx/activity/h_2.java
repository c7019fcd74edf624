// Stand-in for Pdf-Viewer lambdas merged under a renamed name: 9 hides the page counter of a
// PdfRendererView.
package androidx.activity;

import android.view.View;

import com.rajat.pdfviewer.PdfRendererView;

public final class h_2 implements Runnable {
    private final int kind;
    private final Object target;

    public h_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 9) {
            ((PdfRendererView) target).a().setVisibility(View.GONE);
        }
    }
}
