/*
 * On click, sets up a y3 picker builder for the activity and passes it a TextColorPickerCallback,
 * so a picked color is written to the owner's overlayColor and applied to the preview text.
 * TextColorPickerNoOp fills the other callback field and does nothing. The builder is finished
 * with a().
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.jvm.internal.Intrinsics;

public final class ColorPickerClickListener implements View.OnClickListener {
    public final Activity activity;
    public final DialogUtils owner;
    public final AppCompatTextView previewView;

    public ColorPickerClickListener(Activity activity, DialogUtils dialogUtils, AppCompatTextView appCompatTextView) {
        this.activity = activity;
        this.owner = dialogUtils;
        this.previewView = appCompatTextView;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        DialogUtils owner = this.owner;
        AppCompatTextView previewView = this.previewView;
        // These null checks run before the builder is created, so a missing activity or owner
        // throws before any dialog work starts.
        Intrinsics.checkNotNullParameter(activity, "$this_apply");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        y3.f_2.a_2 builder = new y3.f_2.a_2(activity);
        builder.i = b4.a_2.CIRCLE;
        builder.g = Boxing.boxInt(android.R.color.transparent);
        builder.h = true;
        builder.e = new y3.d_2(new TextColorPickerCallback(owner, previewView));
        builder.f = new y3.e_2(TextColorPickerNoOp.INSTANCE);
        builder.a();
    }
}
