package app.filter;

import com.zalrorio.lite.ui.filterscreen.FilterScreen;

import java.util.ArrayList;

import app.coroutines.CoroutineLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ScanImagesLauncher extends Lambda implements Function1 {
    public final FilterScreen screen;

    @Override
    public final Object invoke(Object value) {
        ArrayList list = (ArrayList) value;
        // The value must be an ArrayList or the cast throws. The list goes to a coroutine launched
        // for this screen.
        CoroutineLauncher.forOwner(this.screen).launch(new FilterScreenObserverCoroutine(this.screen, list, null));
        return Unit.INSTANCE;
    }

    public ScanImagesLauncher(FilterScreen screen) {
        super(1);
        this.screen = screen;
    }
}
