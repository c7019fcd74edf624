/*
 * Receives a list from an observer and starts the FilterScreen's FilterScreenObserverCoroutine for
 * it in the screen's lifecycle scope, then returns at once without waiting for it.
 */
package app.filter;

import com.zalrorio.lite.ui.filterscreen.FilterScreen;

import java.util.ArrayList;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ScanImagesLauncher extends Lambda implements Function1 {
    public final FilterScreen screen;

    @Override
    public final Object invoke(Object value) {
        ArrayList list = (ArrayList) value;
        // lifecycleScope cancels the coroutine when the screen is destroyed. DEFAULT start
        // schedules it immediately, and the empty context adds nothing to the scope's own context.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.screen), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new FilterScreenObserverCoroutine(this.screen, list, null));
        return Unit.INSTANCE;
    }

    public ScanImagesLauncher(FilterScreen screen) {
        super(1);
        this.screen = screen;
    }
}
