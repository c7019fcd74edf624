package pdfexport;

import android.content.Intent;
import android.view.View;

import com.zalrorio.lite.ui.PdfViewerActivity;
import com.zalrorio.lite.ui.finalscreen.FinalScreen;

import java.io.File;
import kotlin.io.FilesKt;

/**
 * Click listeners merged under one name; kind says which. Kind 3: the "open" action of
 * FinalScreen's PDF-created snackbar opens the new PDF in the viewer, with the extras the viewer
 * reads (as My Files opens a file).
 */
public final class OpenPdfClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public OpenPdfClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 3) {
            FinalScreen screen = (FinalScreen) target;
            Intent intent = new Intent(screen, PdfViewerActivity.class);
            intent.putExtra("pdf_file_url", screen.pdfPath);
            intent.putExtra("pdf_file_title", FilesKt.getNameWithoutExtension(new File(screen.pdfPath)));
            screen.startActivity(intent);
        }
    }
}
