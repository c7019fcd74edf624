/*
 * Writes the state of the popup's camera-home-screen switch to preferences under
 * CAMERA_HOME_SCREEN and then closes the popup dialog. PopupClickListener creates this listener
 * with the same switch it is attached to.
 */
package app.myfiles;

import android.app.Dialog;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.zalrorio.lite.ui.myfiles.MyFilesActivity;

import app.ui.AppPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class CameraHomeSwitchListener implements CompoundButton.OnCheckedChangeListener
{

    public final SwitchCompat switchView;
    public final MyFilesActivity activity;
    public CameraHomeSwitchListener(final SwitchCompat switchView , MyFilesActivity activity)
    {
        this.switchView = switchView;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked)
    {
        SwitchCompat switchView = this.switchView;
        MyFilesActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Reads the stored switch's state rather than the checked argument. Both describe the same
        // switch when the listener is built as PopupClickListener builds it.
        if (switchView.isChecked())
        {
            AppPreferences prefs = activity.preferenceAdapter;
            if (prefs == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("preferenceAdapter");
                throw null;
            }

            // Both branches write the same key and commit at once; only the boolean differs.
            prefs.editor.putBoolean("CAMERA_HOME_SCREEN", true);
            prefs.editor.commit();
        }
        else
        {
            AppPreferences prefs = activity.preferenceAdapter;
            if (prefs == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("preferenceAdapter");
                throw null;
            }

            prefs.editor.putBoolean("CAMERA_HOME_SCREEN", false);
            prefs.editor.commit();
        }
        // The popup is dismissed on every toggle, in either direction. popupDialog must be
        // non-null here or checkNotNull throws.
        Dialog dialog = activity.popupDialog;
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
    }
}
