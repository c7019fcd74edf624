/*
 * Click handler for MyFilesActivity chosen by mode. Mode 0 finishes the activity. Any other mode
 * opens a plain-text share chooser with the app name as subject and a fixed store page address as
 * text, then dismisses the popup dialog.
 */
package app.myfiles;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.zalrorio.lite.R;
import com.zalrorio.lite.ui.myfiles.MyFilesActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ShareOrCloseListener implements View.OnClickListener
{
    public final int mode;
    public final MyFilesActivity activity;
    public ShareOrCloseListener(MyFilesActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        switch (mode)
        {
            case 0:
            {
                MyFilesActivity activity = this.activity;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
            }
            break;

            default:
            {

                {
                    MyFilesActivity activity = this.activity;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    final Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    String shareSub = activity.getString(R.string.app_name);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                    String shareBody = "https://play.google.com/store/apps/details?id=com.zalrorio.lite";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    // Any exception while starting the chooser is caught, so the popup is still
                    // dismissed below.
                    try {
                        activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.choose_one)));
                    } catch (Exception ignored) {
                    }
                    // popupDialog must be non-null; PopupClickListener wires mode 1 from a row
                    // inside that popup.
                    Dialog dialog = activity.popupDialog;
                    Intrinsics.checkNotNull(dialog);
                    dialog.dismiss();
                }
            }
        }
    }
}
