/*
 * One click listener serves three roles chosen by kind, and target's type must match the kind: a
 * MyFilesActivity for 3, a DialogUtils for 4, a Dialog otherwise. A mismatch throws
 * ClassCastException on click.
 */
package app.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.zalrorio.lite.R;
import com.zalrorio.lite.ui.myfiles.MyFilesActivity;

/**
 * Kind 3: the popup's feedback row mails the feedback address, as the settings screen does, and
 * closes the popup. Kind 4: closes the purchase dialog of a DialogUtils. Any other kind closes the
 * given dialog.
 */
public final class FeedbackOrCloseListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FeedbackOrCloseListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3: {
                MyFilesActivity activity = (MyFilesActivity) target;
                // The subject is URI-encoded so its spaces and dash survive inside the mailto
                // query.
                Uri uri = Uri.parse("mailto:feedback@mail.example?subject=" + Uri.encode("PDF Scanner Lite - Feedback"));
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(uri);
                try {
                    // A chooser wraps the SENDTO intent so the user picks the mail app; if nothing
                    // can take it, startActivity throws and a short toast shows instead.
                    activity.startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, activity.getString(R.string.feedback_no_activity_found), Toast.LENGTH_SHORT).show();
                }
                // The popup is closed whether or not a mail app opened; a null popupDialog is
                // skipped.
                if (activity.popupDialog != null) {
                    activity.popupDialog.dismiss();
                }
                break;
            }
            case 4: {
                Dialog purchaseDialog = ((DialogUtils) target).purchaseDialog;
                // A null purchaseDialog is skipped, so the click then does nothing.
                if (purchaseDialog != null) {
                    purchaseDialog.dismiss();
                }
                break;
            }
            default:
                ((Dialog) target).dismiss();
                break;
        }
    }
}
