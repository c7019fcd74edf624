// Stand-in for androidx.core's TypefaceCompat under a renamed name (impl = its implementation);
// hands on to it.
package typefaces;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompat;

import androidx.core.provider.FontsContractCompat.FontInfo;

public final class TypefaceFactory {
    public static final Impl impl = new Impl();

    private TypefaceFactory() {
    }

    public static final class Impl {
        public Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style) {
            return TypefaceCompat.createFromFontInfo(context, null, fonts, style);
        }
    }
}
