package app.ui;

import android.app.Dialog;
import android.view.View;

import com.zalrorio.lite.ui.PdfViewerActivity;

import java.io.File;

/**
 * Kind 1: the viewer's share button shares the PDF it shows. Any other kind closes the given
 * dialog.
 */
public final class SharePdfOrDismissListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SharePdfOrDismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            PdfViewerActivity activity = (PdfViewerActivity) target;
            if (activity.pdfFileUrl != null) {
                activity.helper.shareFile(new File(activity.pdfFileUrl));
            }
        } else {
            ((Dialog) target).dismiss();
        }
    }
}
