package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

public final class FileNameInputFilter implements InputFilter {

    // Drops the input when it is found among the characters not allowed in file names.
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Returning "" drops the typed text. Returning null keeps it unchanged.
        if (source != null && kd.e_2.W("|\\?*<\":>/", "" + source)) {
            source = "";
        } else {
            source = null;
        }

        return source;
    }
}
