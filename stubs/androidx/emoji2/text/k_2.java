// Stand-in for emoji2's FontRequestEmojiCompatConfig under a renamed name (emoji2 is not used
// here): b_2 = its FontRequestMetadataLoader: a = context, c = font provider helper, d = lock
// (and d() = retrieveFontInfo, through androidx.core's font provider), h = the load callback,
// b() = cleanUp. Nothing here builds one.
package androidx.emoji2.text;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.core.provider.FontsContractCompat.FontInfo;

public final class k_2 {
    private k_2() {
    }

    public static final class b_2 {
        public Context a;
        public Object c;
        public FontRequest request;
        public final Object d = new Object();
        public f_2.h_2 h;

        public FontInfo d() throws PackageManager.NameNotFoundException {
            FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(a, null, request);
            if (result.getStatusCode() != 0) {
                throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
            }
            FontInfo[] fonts = result.getFonts();
            if (fonts == null || fonts.length == 0) {
                throw new RuntimeException("fetchFonts failed (empty result)");
            }
            return fonts[0];
        }

        public void b() {
            synchronized (d) {
                h = null;
            }
        }
    }
}
