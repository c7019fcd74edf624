/*
 * Resets the owner's progress views each time the dialog is shown. It sets the subtitle from the
 * title when given, the message to "0 / count", the bar to 0 and the percent label to "0%". Any of
 * these views on the owner may be null and is then skipped without error.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.ProgressBar;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressDialogShowListener implements DialogInterface.OnShowListener {
    public final String title;
    public final DialogUtils owner;
    public final int count;

    public ProgressDialogShowListener(String title, DialogUtils dialogUtils, int count) {
        this.title = title;
        this.owner = dialogUtils;
        this.count = count;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        String title = this.title;
        DialogUtils dialogUtils = this.owner;
        int count = this.count;
        Intrinsics.checkNotNullParameter(dialogUtils, "this$0");
        // A null title keeps the subtitle already shown instead of clearing it.
        if (title != null) {
            TextView subtitleText = dialogUtils.subtitleText;
            if (subtitleText != null) {
                subtitleText.setText(title);
            }
        }
        TextView messageText = dialogUtils.messageText;
        if (messageText != null) {
            // With count 12 the message reads "0 / 12", and a count of 0 gives "0 / 0".
            messageText.setText("0 / " + count);
        }
        ProgressBar progressBar = dialogUtils.progressBar;
        if (progressBar != null) {
            progressBar.setProgress(0);
        }
        TextView titleText = dialogUtils.titleText;
        if (titleText != null) {
            titleText.setText("0%");
        }
    }
}
