// Stand-in for iText's PdfReader under its second renamed name: the same as i9.r2_2.
package i9;

import java.io.IOException;

public class PdfDocument extends r2_2 {
    public PdfDocument(String path, byte[] ownerPassword) throws IOException {
        super(path, ownerPassword);
    }
}
