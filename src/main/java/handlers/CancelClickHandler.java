package handlers;

import android.app.Activity;
import android.view.View;

/**
 * Click listener for a screen's cancel button; kind picks the screen. Kind 1, the permission
 * screen: leaves it without the permission.
 */
public final class CancelClickHandler implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public CancelClickHandler(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
