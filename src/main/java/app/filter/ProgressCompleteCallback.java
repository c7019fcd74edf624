/*
 * Finishes a batch import. It resets and dismisses the progress dialog held by the screen's
 * DialogUtils and hides the loader, then adds the received items to mImagesPath and refreshes the
 * PreviewAdapter. It shares the DialogUtils fields that ShowProgressCallback builds and
 * ProgressUpdateCallback advances, and it runs after them.
 */
package app.filter;

import android.app.Dialog;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalrorio.lite.ui.filterscreen.FilterScreen;

import java.util.ArrayList;

import app.filelist.PreviewAdapter;
import app.ui.DialogUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgressCompleteCallback extends Lambda implements Function1 {

    public final FilterScreen screen;

    @Override
    public final Object invoke(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        FilterScreen filterScreen = this.screen;
        DialogUtils dialogUtils = filterScreen.dialogUtils;
        // Kotlin lateinit check: an unset dialogUtils throws UninitializedPropertyAccessException.
        // The throw null that follows is never reached.
        if (dialogUtils == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogUtils");
            throw null;
        }
        ProgressBar progressBar = dialogUtils.progressBar;
        if (progressBar != null) {
            // The views are reset before the dismiss, so a later show of the same dialog starts
            // from zero. With flag 10 the count text reads "1 / 10" and the percent reads "0%".
            progressBar.setProgress(0);
        }
        TextView textView = dialogUtils.messageText;
        if (textView != null) {
            textView.setText("1 / " + dialogUtils.flag);
        }
        TextView textView2 = dialogUtils.titleText;
        if (textView2 != null) {
            textView2.setText("0%");
        }
        // Only the dialog is dismissed; the DialogUtils fields keep their view references for
        // reuse.
        Dialog dialog = dialogUtils.rateDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        FilterScreen filterScreen2 = this.screen;
        DialogUtils dialogUtils2 = filterScreen2.dialogUtils;
        if (dialogUtils2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogUtils");
            throw null;
        }
        dialogUtils2.hideLoader();
        // A null result still closes the dialog and loader, but it adds nothing to the images.
        if (arrayList != null) {
            FilterScreen filterScreen3 = this.screen;
            ArrayList arrayList2 = filterScreen3.mImagesPath;
            if (arrayList2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mImagesPath");
                throw null;
            }
            // The new items are appended, so images already on the screen keep their order ahead
            // of them.
            arrayList2.addAll(arrayList);
            PreviewAdapter previewAdapter = filterScreen3.imagesAdapter;
            if (previewAdapter != null) {
                ArrayList arrayList3 = filterScreen3.mImagesPath;
                if (arrayList3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mImagesPath");
                    throw null;
                }
                // The adapter is pointed at the screen's own list, not a copy, and then fully
                // redrawn.
                previewAdapter.images = arrayList3;
                previewAdapter.notifyDataSetChanged();
            }
        }
        return Unit.INSTANCE;
    }

    public ProgressCompleteCallback(FilterScreen screen) {
        super(1);
        this.screen = screen;
    }

}
