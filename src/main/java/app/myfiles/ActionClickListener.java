/*
 * Click handler for MyFilesActivity whose behaviour depends on the mode given at construction.
 * Mode 0 opens the camera screen for a result when camera permission is held, and otherwise asks
 * for that permission. Every other mode shows the rate dialog and then dismisses the activity's
 * popup dialog. The Kotlin checks throw if dialogUtils or preferenceAdapter have not been assigned
 * yet, so a click must only happen after the activity has set them.
 */
package app.myfiles;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.zalrorio.lite.ui.camerascreen.MainActivity;
import com.zalrorio.lite.ui.myfiles.MyFilesActivity;

import app.ui.AppPreferences;
import app.ui.DialogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener
{

    public final int mode;
    public final MyFilesActivity activity;
    public ActionClickListener(MyFilesActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // Only mode 0 has its own branch. Any other value, including the 1 that PopupClickListener
        // passes for the rate row, goes to default.
        switch (mode)
        {
            case 0:
            {
                MyFilesActivity activity = this.activity;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Before API 23 the permission is granted at install time.
                boolean cameraPermApproved = true;
                if (Build.VERSION.SDK_INT >= 23) {
                    cameraPermApproved = androidx.core.content.ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
                }

                if (!cameraPermApproved) {
                    activity.requestCameraPermission(activity);
                } else {
                    // The isFromFiles extra tells MainActivity it was opened from here. The
                    // outcome comes back to the activity's onActivityResult with request code 4.
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.putExtra("isFromFiles", true);
                    activity.startActivityForResult(intent, 4);
                }
            }
            break;

            default:
            {
                {
                    MyFilesActivity activity = this.activity;

                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    DialogUtils dialogUtils = activity.dialogUtils;
                    if (dialogUtils == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialogUtils");
                        throw null;
                    }
                    AppPreferences prefs = activity.preferenceAdapter;
                    if (prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("preferenceAdapter");
                        throw null;
                    }
                    // The rate dialog is shown before the popup is dismissed. popupDialog must be
                    // non-null, which holds when the click comes from a row of that popup;
                    // otherwise checkNotNull throws.
                    dialogUtils.showRateDialog(activity, prefs);
                    Dialog dialog = activity.popupDialog;
                    Intrinsics.checkNotNull(dialog);
                    dialog.dismiss();
                }
            }
        }
    }
}
