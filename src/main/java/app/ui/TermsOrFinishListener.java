/*
 * For kind 2 the activity must be a MyFilesActivity, or the click throws ClassCastException; other
 * kinds accept any activity and finish it.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalrorio.lite.ui.PrivacyPolicyActivity;
import com.zalrorio.lite.ui.myfiles.MyFilesActivity;

/**
 * Kind 2: the popup's terms link opens the terms page and closes the popup. Any other kind
 * closes the screen.
 */
public final class TermsOrFinishListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public TermsOrFinishListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 2) {
            MyFilesActivity myFilesActivity = (MyFilesActivity) activity;
            Intent intent = new Intent(myFilesActivity, PrivacyPolicyActivity.class);
            // The isTerms extra set to true is the only thing that sets this launch apart from a
            // plain PrivacyPolicyActivity start.
            intent.putExtra("isTerms", true);
            myFilesActivity.startActivity(intent);
            // The popup is closed after the new screen is started; a null popupDialog is skipped.
            if (myFilesActivity.popupDialog != null) {
                myFilesActivity.popupDialog.dismiss();
            }
        } else {
            activity.finish();
        }
    }
}
