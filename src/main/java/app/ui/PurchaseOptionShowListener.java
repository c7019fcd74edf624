/*
 * Click handler for a purchase option card. It shows optionView and marks selectedBox as chosen:
 * selectedBox gets the bg_purchase_selected background and a blue label, while unselectedBox gets
 * the grey background and a black label. bg_purchase_selected is the drawable that
 * DialogActionListener's mode 0 later compares a container's background against to choose between
 * onShow and onClose.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalrorio.lite.R;

public final class PurchaseOptionShowListener implements View.OnClickListener {

    public final TextView optionView;

    public final ConstraintLayout selectedBox;

    public final Activity activity;

    public final ConstraintLayout unselectedBox;

    public final TextView selectedLabel;

    public final TextView unselectedLabel;

    public PurchaseOptionShowListener(
            TextView optionView,
            ConstraintLayout selectedBox,
            Activity activity,
            ConstraintLayout unselectedBox,
            TextView selectedLabel,
            TextView unselectedLabel
    ) {
        super();

        this.optionView = optionView;
        this.selectedBox = selectedBox;
        this.activity = activity;
        this.unselectedBox = unselectedBox;
        this.selectedLabel = selectedLabel;
        this.unselectedLabel = unselectedLabel;
    }

    @Override
    public final void onClick(View v) {
        TextView optionView = this.optionView;
        ConstraintLayout selectedBox = this.selectedBox;
        Activity activity = this.activity;
        ConstraintLayout unselectedBox = this.unselectedBox;
        TextView selectedLabel = this.selectedLabel;
        TextView unselectedLabel = this.unselectedLabel;
        // Using VISIBLE here is the only difference from PurchaseOptionHideListener, which applies
        // the same backgrounds and colours.
        optionView.setVisibility(View.VISIBLE);
        // A fresh drawable is fetched on every click; later checks match it by constant state, not
        // by instance.
        selectedBox.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.bg_purchase_selected));
        unselectedBox.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.bg_grey_curve));
        selectedLabel.setTextColor(Color.parseColor("#007fff"));
        unselectedLabel.setTextColor(Color.parseColor("#000000"));
    }
}
