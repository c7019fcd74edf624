// Stand-in for iText's PdfDictionary under a renamed name: OpenPDF's.
package app.pdf.core;

import com.lowagie.text.pdf.PdfDictionary;

public class ObjectTable extends PdfDictionary {
}
