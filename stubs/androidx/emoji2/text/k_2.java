// Stand-in for emoji2's FontRequestEmojiCompatConfig under a renamed name (emoji2 is not used
// here): b_2 = its FontRequestMetadataLoader: a = context, c = font provider helper, d = lock
// (and d() = retrieveFontInfo), h = the load callback, b() = cleanUp.
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontsContractCompat.FontInfo;

public final class k_2 {
    private k_2() {
    }

    public static final class b_2 {
        public final Context a;
        public final Object c;
        public final Object d = new Object();
        public f_2.h_2 h;
        public final FontInfo fontInfo;

        public b_2(Context context, Object fontProviderHelper, FontInfo fontInfo) {
            this.a = context;
            this.c = fontProviderHelper;
            this.fontInfo = fontInfo;
        }

        public FontInfo d() {
            return fontInfo;
        }

        public void b() {
            synchronized (d) {
                h = null;
            }
        }
    }
}
