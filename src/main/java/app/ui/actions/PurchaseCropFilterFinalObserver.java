/*
 * Bridges a LiveData to a Kotlin function. Each value the LiveData emits is handed to callback as
 * is, so the screen's own callback decides what to do with it.
 */
package app.ui.actions;

import androidx.lifecycle.Observer;

import com.zalrorio.lite.ui.PurchaseActivity;
import com.zalrorio.lite.ui.crop.CropActivity;
import com.zalrorio.lite.ui.filterscreen.FilterScreen;
import com.zalrorio.lite.ui.finalscreen.FinalScreen;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind names the screen: 0 PurchaseActivity, 1 CropActivity, 2 FilterScreen, 3 FinalScreen.
 * Passes each emitted value unchanged to callback. Every kind, including values outside 0 to 2,
 * does the same forwarding.
 */
public final class PurchaseCropFilterFinalObserver implements Observer {

    public final int kind;

    public final Function1 callback;

    /**
     * Nothing is checked here: a null listener is only caught at the first emitted value, where
     * checkNotNullParameter throws.
     */
    public PurchaseCropFilterFinalObserver(int i, Function1 listener) {
        this.kind = i;
        this.callback = listener;
    }

    @Override
    public final void onChanged(Object t) {
        // Each branch only reads a different screen's constant before making the same call, so the
        // choice of kind never changes the result. A null value is passed on too.
        switch (this.kind) {
            case 0:
                Function1 listener = this.callback;

                int i = PurchaseActivity.ZERO;
                // Guards the function itself, not the value t, which may be null.
                Intrinsics.checkNotNullParameter(listener, "$tmp0");
                listener.invoke(t);
                break;
            case 1:
                Function1 listener2 = this.callback;

                int i2 = CropActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(listener2, "$tmp0");
                listener2.invoke(t);
                break;
            case 2:
                Function1 listener3 = this.callback;

                int i3 = FilterScreen.DEFAULT_RESULT;
                Intrinsics.checkNotNullParameter(listener3, "$tmp0");
                listener3.invoke(t);
                break;
            default:
                Function1 listener4 = this.callback;

                int i4 = FinalScreen.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(listener4, "$tmp0");
                listener4.invoke(t);
                break;
        }
    }
}
