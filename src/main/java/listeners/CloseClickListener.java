/*
 * Click listener that finishes the given activity on every click, whatever kind it holds.
 */
package listeners;

import android.app.Activity;
import android.view.View;

/**
 * Back button: closes the screen.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public CloseClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
