/*
 * Hands a list of filters to the FilterScreen's FilterAdapter as its data and redraws the whole
 * adapter; every path returns Unit, so it fits where a Kotlin one-argument function is expected.
 */
package app.filter;

import com.zalrorio.lite.ui.filterscreen.FilterScreen;

import java.util.ArrayList;

import app.filelist.FilterAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdapterRefreshCallback extends Lambda implements Function1 {

    public final FilterScreen screen;

    @Override
    public final Object invoke(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        // A null list, or an adapter that has not been created yet, leaves the display unchanged.
        if (arrayList != null) {
            FilterScreen filterScreen = this.screen;
            FilterAdapter filterAdapter = filterScreen.filterAdapter;
            if (filterAdapter != null) {
                filterAdapter.filters = arrayList;
                filterAdapter.notifyDataSetChanged();
            }
        }
        return Unit.INSTANCE;
    }

    public AdapterRefreshCallback(FilterScreen screen) {
        super(1);
        this.screen = screen;
    }
}
