// Stand-in for iText 5's BaseColor (iText is not used): OpenPDF, which does the PDF work, takes
// java.awt.Color for colours, so this is that colour under iText's name.
package com.itextpdf.text;

public class BaseColor extends java.awt.Color {
    public BaseColor(int red, int green, int blue) {
        super(red, green, blue);
    }
}
