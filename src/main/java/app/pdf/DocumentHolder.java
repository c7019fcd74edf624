/*
 * Holds a replaceable reference to a PdfDocument and flushes it on request, doing nothing while
 * the reference is null.
 */
package app.pdf;

import app.pdf.core.PdfDocument;

public final class DocumentHolder {
    public PdfDocument document;

    public DocumentHolder(PdfDocument pdfDocument) {
        this.document = pdfDocument;
    }

    /**
     * Both parameters are ignored.
     */
    public final void flushDocument(int i, Object obj) {
        PdfDocument pdfDocument = this.document;
        if (pdfDocument != null) {
            pdfDocument.flush();
        }
    }
}
