/*
 * Advances the progress dialog for each page processed. It takes the count of pages done and
 * writes the percent, the "done / total" text and the bar value into the views that
 * ShowProgressCallback stored in DialogUtils. It uses dialogUtils.flag as the total.
 */
package app.filter;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalrorio.lite.ui.filterscreen.FilterScreen;

import app.ui.DialogUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgressUpdateCallback extends Lambda implements Function1 {

    public final FilterScreen screen;

    @Override
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        FilterScreen filterScreen = this.screen;
        DialogUtils dialogUtils = filterScreen.dialogUtils;
        if (dialogUtils == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogUtils");
            throw null;
        }
        // A null count changes nothing, but an unset dialogUtils has already thrown by this point.
        if (num != null) {
            int intValue = num.intValue();
            TextView textView = dialogUtils.titleText;
            if (textView != null) {
                // Integer percent: count times 100, divided by flag and rounded down. For example,
                // 3 of 8 gives 300 / 8 = 37, shown as "37%". flag must be non-zero, and
                // ShowProgressCallback sets it to the page total.
                textView.setText((((int) intValue) * 100) / dialogUtils.flag + "%");
            }
            TextView textView2 = dialogUtils.messageText;
            if (textView2 != null) {
                textView2.setText(((int) intValue) + " / " + dialogUtils.flag);
            }
            ProgressBar progressBar = dialogUtils.progressBar;
            if (progressBar != null) {
                progressBar.setProgress((int) intValue);
            }
        }
        return Unit.INSTANCE;
    }

    public ProgressUpdateCallback(FilterScreen screen) {
        super(1);
        this.screen = screen;
    }

}
