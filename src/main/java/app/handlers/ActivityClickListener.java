/*
 * Dismisses the My Files activity's popup dialog when clicked; onClick reads neither kind nor the
 * clicked view.
 */
package app.handlers;

import android.view.View;

import com.zalrorio.lite.ui.myfiles.MyFilesActivity;

/**
 * The popup's close button: closes the popup.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final MyFilesActivity activity;

    public ActivityClickListener(int kind, MyFilesActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // With no popup set, the click does nothing instead of throwing.
        if (activity.popupDialog != null) {
            activity.popupDialog.dismiss();
        }
    }
}
