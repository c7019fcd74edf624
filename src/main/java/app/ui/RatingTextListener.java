package app.ui;

import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalrorio.lite.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the status label in step with the rating: rate, exit or feedback.
 */
public final class RatingTextListener implements RatingBar.OnRatingBarChangeListener {
    public final TextView label;
    public final FragmentActivity context;

    public RatingTextListener(TextView textView, FragmentActivity context) {
        this.label = textView;
        this.context = context;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        TextView label = this.label;
        FragmentActivity context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        // The thresholds match RatingButtonListener: 4 or more, exactly 0, and everything between.
        if (rating >= 4.0f) {
            // A null label makes every branch a no-op.
            if (label == null) {
                return;
            }
            label.setText(context.getString(R.string.lib_rate_btn_rate));
            return;
        }
        if (rating == 0.0f) {
            if (label == null) {
                return;
            }
            label.setText(context.getString(R.string.exit));
            return;
        }
        if (label == null) {
            return;
        }
        label.setText(context.getString(R.string.feedback));
    }
}
