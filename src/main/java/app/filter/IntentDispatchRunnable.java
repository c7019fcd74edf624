/*
 * Runnable that clears the ImageLoader caches and then opens a shared single item on the
 * FilterScreen. Which constructor is used sets the mode: screen-first gives mode 0, which clears
 * the memory and disk caches and posts a DeferredTask of kind 5 to the UI thread. Intent-first
 * gives mode 1, which imports by MIME type. The type is read from the stored intent, but the URI
 * always comes from the screen's own intent.
 */
package app.filter;

import android.content.Intent;
import android.net.Uri;

import com.zalrorio.lite.ui.filterscreen.FilterScreen;

import java.util.ArrayList;

import com.nostra13.universalimageloader.core.ImageLoader;
import app.tasks.DeferredTask;
import kotlin.text.StringsKt;

public final class IntentDispatchRunnable implements Runnable {

    public final int kind;

    public final Intent intent;

    public final FilterScreen screen;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ImageLoader.getInstance().clearMemoryCache();
                ImageLoader.getInstance().clearDiskCache();
                screen.runOnUiThread(new DeferredTask(5, intent, screen));
                return;
            default: {
                String type = intent.getType();
                // intent.getType() must not be null here, because startsWith is called on it
                // directly.
                if (type.startsWith("image/")) {
                    // A single image is wrapped in a one-element list because importImages takes a
                    // list.
                    Uri uri = (Uri) screen.getIntent().getParcelableExtra("android.intent.extra.STREAM");
                    if (uri != null) {
                        ArrayList<Uri> list = new ArrayList<>();
                        list.add(uri);
                        screen.importImages(list);
                    }
                } else if (StringsKt.equals(intent.getType(), "application/pdf", false)) {
                    screen.importPdf((Uri) screen.getIntent().getParcelableExtra("android.intent.extra.STREAM"));
                }
                return;
            }
        }
    }

    /**
     * Argument order selects the mode: intent first gives mode 1, the import step.
     */
    public IntentDispatchRunnable(Intent intent, FilterScreen screen) {
        this.kind = 1;
        this.intent = intent;
        this.screen = screen;
    }

    /**
     * Screen first gives mode 0, the cache-clearing step.
     */
    public IntentDispatchRunnable(FilterScreen screen, Intent intent) {
        this.kind = 0;
        this.screen = screen;
        this.intent = intent;
    }
}
