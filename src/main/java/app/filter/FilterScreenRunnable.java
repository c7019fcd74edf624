/*
 * Runnable whose kind picks one of two unrelated jobs on the FilterScreen: mode 0 checks stored
 * SKU details to decide whether a screen update is posted, and any other kind shows a message that
 * the document is corrupt. Mode 0 reads the database and then reaches the UI only through
 * runOnUiThread. The dialog's dismissal is routed to the screen's ExitDialogCallback.
 */
package app.filter;

import androidx.appcompat.app.AlertDialog;

import com.zalrorio.lite.R;
import com.zalrorio.lite.database.AppDatabase;
import com.zalrorio.lite.ui.filterscreen.FilterScreen;
import com.zalrorio.lite.ui.filterscreen.FilterScreen.ExitDialogCallback;

import java.util.Iterator;

import app.billing.AugmentedSkuDetails;
import app.tasks.ScreenUpdateRunnable;
import app.ui.DismissListener;
import app.ui.DismissOnClickListener;

public final class FilterScreenRunnable implements Runnable {

    public final int kind;

    public final FilterScreen screen;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AppDatabase database = screen.database;
                Iterator iterator = database.getSkuDetailsDao().getAll().iterator();
                // The loop only ever sets hasPending to true, never back to false, so one SKU that
                // cannot be purchased is enough, and a true value left from earlier also stays
                // true.
                while (iterator.hasNext()) {
                    if (!((AugmentedSkuDetails) iterator.next()).canPurchase) {
                        screen.hasPending = true;
                    }
                }
                // ScreenUpdateRunnable kind 8 is posted only when no SKU marked hasPending; with
                // an empty table hasPending keeps its earlier value.
                if (!screen.hasPending) {
                    screen.runOnUiThread(new ScreenUpdateRunnable(8, screen));
                }
                return;
            }
            default: {
                // Showing a dialog on a finishing or destroyed activity fails with a window token
                // error, so in that case the message is skipped.
                if (!screen.isFinishing() && !screen.isDestroyed()) {
                    ExitDialogCallback backListener = new ExitDialogCallback(screen);
                    AlertDialog.Builder builder = new AlertDialog.Builder(screen);
                    builder.setCancelable(true);
                    builder.setMessage(screen.getString(R.string.corrupt_doc));
                    builder.setPositiveButton(android.R.string.ok, new DismissOnClickListener());
                    // Dismissing by the OK button or by a cancel both reach the ExitDialogCallback
                    // through this listener.
                    builder.setOnDismissListener(new DismissListener(backListener));
                    builder.create().show();
                }
                return;
            }
        }
    }

    public FilterScreenRunnable(FilterScreen screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }
}
