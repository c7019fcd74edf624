/*
 * Opens the progress dialog for a job of a known number of pages. It hides the general loader,
 * stores the total in dialogUtils.flag, and shows rateDialog. On first use it builds the dialog
 * and saves its views in DialogUtils; later it reuses them. ProgressUpdateCallback and
 * ProgressCompleteCallback later read flag and those views, so this callback must run before
 * either of them.
 */
package app.filter;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalrorio.lite.R;
import com.zalrorio.lite.ui.filterscreen.FilterScreen;

import app.ui.DialogUtils;
import app.ui.ProgressDialogShowListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowProgressCallback extends Lambda implements Function1 {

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
        // The loader is hidden first, so the progress dialog does not appear on top of it.
        dialogUtils.hideLoader();
        FilterScreen filterScreen2 = this.screen;
        DialogUtils dialogUtils2 = filterScreen2.dialogUtils;
        if (dialogUtils2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogUtils");
            throw null;
        }
        // A null total throws a NullPointerException named "it" instead of going on.
        Intrinsics.checkNotNullExpressionValue(num, "it");
        int intValue = num.intValue();
        String string = this.screen.getString(R.string.extracting_pages);
        // flag is the denominator for the percent and count texts written by the other two
        // callbacks.
        dialogUtils2.flag = intValue;
        Dialog dialog = dialogUtils2.rateDialog;
        // Reuse path: the dialog and its views already exist, so only the count text and the show
        // listener are refreshed before show().
        if (dialog != null) {
            TextView textView = dialogUtils2.messageText;
            Intrinsics.checkNotNull(textView);
            textView.setText("0 / " + intValue);
            Dialog dialog2 = dialogUtils2.rateDialog;
            if (dialog2 != null) {
                // The listener gets the message string and the total, to use when the dialog
                // appears.
                dialog2.setOnShowListener(new ProgressDialogShowListener(string, dialogUtils2, intValue));
            }
            Dialog dialog3 = dialogUtils2.rateDialog;
            Intrinsics.checkNotNull(dialog3);
            dialog3.show();
        } else {
            // First use: the dialog is built on the screen's context and its views are saved.
            dialogUtils2.rateDialog = new Dialog(filterScreen2);
            Dialog dialog4 = dialogUtils2.rateDialog;
            Intrinsics.checkNotNull(dialog4);
            dialog4.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Dialog dialog5 = dialogUtils2.rateDialog;
            Intrinsics.checkNotNull(dialog5);
            // Not cancelable, so back or outside taps cannot close it; only dismiss() from
            // ProgressCompleteCallback does.
            dialog5.setCancelable(false);
            Dialog dialog6 = dialogUtils2.rateDialog;
            Intrinsics.checkNotNull(dialog6);
            dialog6.setContentView(R.layout.dialog_processing_file);
            Dialog dialog7 = dialogUtils2.rateDialog;
            Intrinsics.checkNotNull(dialog7);
            Window window = dialog7.getWindow();
            if (window != null) {
                // Colour 0 is fully transparent, so the layout's own background shows instead of
                // the default window frame.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            // Fallback message used if the resource lookup gave null.
            if (string == null) {
                string = filterScreen2.getString(R.string.processing) + "...";
            }
            Dialog dialog8 = dialogUtils2.rateDialog;
            Intrinsics.checkNotNull(dialog8);
            ((TextView) dialog8.findViewById(R.id.tv_msg)).setText(string);
            Dialog dialog9 = dialogUtils2.rateDialog;
            Intrinsics.checkNotNull(dialog9);
            // tv_count becomes messageText, the view that shows "done / total".
            dialogUtils2.messageText = (TextView) dialog9.findViewById(R.id.tv_count);
            Dialog dialog10 = dialogUtils2.rateDialog;
            Intrinsics.checkNotNull(dialog10);
            TextView textView2 = (TextView) dialog10.findViewById(R.id.tv_msg);
            dialogUtils2.subtitleText = textView2;
            if (textView2 != null) {
                textView2.setText(string);
            }
            Dialog dialog11 = dialogUtils2.rateDialog;
            Intrinsics.checkNotNull(dialog11);
            ProgressBar progressBar = (ProgressBar) dialog11.findViewById(R.id.progress_horizontal);
            dialogUtils2.progressBar = progressBar;
            if (progressBar != null) {
                // The bar's maximum is the page total, so setProgress(count) from
                // ProgressUpdateCallback fills it in proportion.
                progressBar.setMax(intValue);
            }
            TextView textView3 = dialogUtils2.messageText;
            Intrinsics.checkNotNull(textView3);
            textView3.setText("0 / " + intValue);
            Dialog dialog12 = dialogUtils2.rateDialog;
            Intrinsics.checkNotNull(dialog12);
            // titleText is bound to the percent view that the update callback writes to.
            dialogUtils2.titleText = (TextView) dialog12.findViewById(R.id.tv_count_percent);
            Dialog dialog13 = dialogUtils2.rateDialog;
            Intrinsics.checkNotNull(dialog13);
            dialog13.show();
            Dialog dialog14 = dialogUtils2.rateDialog;
            Intrinsics.checkNotNull(dialog14);
            Window window2 = dialog14.getWindow();
            if (window2 != null) {
                // Applied once the dialog is shown: -1 and -2 are MATCH_PARENT width and
                // WRAP_CONTENT height.
                window2.setLayout(-1, -2);
            }
        }
        return Unit.INSTANCE;
    }

    public ShowProgressCallback(FilterScreen screen) {
        super(1);
        this.screen = screen;
    }

}
