// Stand-in for androidx.core's FontsContractCompat.FontInfo under a renamed name: the real one,
// with its uri and result code as fields.
package fonts;

import android.net.Uri;

import androidx.core.provider.FontsContractCompat;

public class FontInfo extends FontsContractCompat.FontInfo {
    public final Uri uri;
    public final int resultCode;

    public FontInfo(Uri uri, int ttcIndex, int weight, boolean italic, int resultCode) {
        super(uri, ttcIndex, weight, italic, resultCode);
        this.uri = uri;
        this.resultCode = resultCode;
    }
}
