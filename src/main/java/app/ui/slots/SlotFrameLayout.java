/*
 * FrameLayout that carries a map from integer ids to views; it adds no behaviour and offers only
 * the Context constructor.
 */
package app.ui.slots;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

public final class SlotFrameLayout extends FrameLayout {

    @SuppressLint("UseSparseArrays")
    public final HashMap<Integer, View> viewsById = new HashMap<>();

    public SlotFrameLayout(Context context) {
        super(context);
    }
}
