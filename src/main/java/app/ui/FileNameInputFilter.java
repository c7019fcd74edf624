package app.ui;

import android.text.InputFilter;
import android.text.Spanned;
import kotlin.text.StringsKt;

public final class FileNameInputFilter implements InputFilter {

    // Drops the input when it is found among the characters not allowed in file names.
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Returning "" drops the typed text. Returning null keeps it unchanged.
        if (source != null && StringsKt.contains("|\\?*<\":>/", "" + source, false)) {
            source = "";
        } else {
            source = null;
        }

        return source;
    }
}
