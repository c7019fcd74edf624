/*
 * Adapts a one-argument Kotlin function to the lifecycle Observer interface for the settings,
 * camera and filter screens, calling it synchronously with each value onChanged receives.
 */
package app.ui.actions;

import androidx.lifecycle.Observer;

import com.zalrorio.lite.ui.SettingActivity;
import com.zalrorio.lite.ui.camerascreen.MainActivity;
import com.zalrorio.lite.ui.filterscreen.FilterScreen;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind names the screen: 0 SettingActivity, 1 MainActivity (camera), 2 FilterScreen.
 * Passes each emitted value unchanged to callback. Every kind, including values outside 0 to 1,
 * does the same forwarding.
 */
public final class SettingsCameraFilterObserver implements Observer {

    public final int kind;

    /**
     * Checked for null on every call, so a null listener only fails when the first value arrives.
     */
    public final Function1 callback;

    public SettingsCameraFilterObserver(int i, Function1 listener) {
        this.kind = i;
        this.callback = listener;
    }

    /**
     * Each branch loads its screen's constant into an unused local, then throws if the callback is
     * null, then invokes the callback with t. Exceptions from the callback reach the caller.
     */
    @Override
    public final void onChanged(Object t) {
        switch (this.kind) {
            case 0:
                Function1 listener = this.callback;

                int i = SettingActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(listener, "$tmp0");
                listener.invoke(t);
                break;
            case 1:
                Function1 listener2 = this.callback;

                int i2 = MainActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(listener2, "$tmp0");
                listener2.invoke(t);
                break;
            default:
                Function1 listener3 = this.callback;

                int i3 = FilterScreen.DEFAULT_RESULT;
                Intrinsics.checkNotNullParameter(listener3, "$tmp0");
                listener3.invoke(t);
                break;
        }
    }
}
