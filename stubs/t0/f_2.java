// Stand-in for androidx.core's ResourcesCompat under a renamed name: e_2 = FontCallback (the real
// one); e_2.b = its posted success call.
package t0;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public final class f_2 {
    private f_2() {
    }

    public abstract static class e_2 extends ResourcesCompat.FontCallback {
        public static void b(e_2 callback, Typeface typeface) {
            callback.onFontRetrieved(typeface);
        }
    }
}
