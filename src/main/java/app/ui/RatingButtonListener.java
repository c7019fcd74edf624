/*
 * Updates the rate button as the rating bar changes. A rating of 4 stars or more enables it with
 * the rate label, any other nonzero rating enables it with the feedback label, and 0 dims it to
 * 30% opacity and disables it.
 */
package app.ui;

import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.zalrorio.lite.R;
import kotlin.jvm.internal.Intrinsics;

public final class RatingButtonListener implements RatingBar.OnRatingBarChangeListener {
    public final AppCompatTextView rateButton;
    public final FragmentActivity context;

    public RatingButtonListener(AppCompatTextView appCompatTextView, FragmentActivity context) {
        this.rateButton = appCompatTextView;
        this.context = context;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        AppCompatTextView rateButton = this.rateButton;
        FragmentActivity context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        if (rating >= 4.0f) {
            rateButton.setAlpha(1.0f);
            rateButton.setEnabled(true);
            rateButton.setText(context.getString(R.string.lib_rate_btn_rate));
            return;
        }
        // At 0 the text is left as it was; only opacity and enabled state change, so the last
        // label stays visible but dimmed.
        if (rating == 0.0f) {
            rateButton.setAlpha(0.3f);
            rateButton.setEnabled(false);
        } else {
            rateButton.setAlpha(1.0f);
            rateButton.setEnabled(true);
            rateButton.setText(context.getString(R.string.feedback));
        }
    }
}
