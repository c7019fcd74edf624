/*
 * Runnable in two modes that opens a PDF from an intent's data URI. Mode 0 clears the ImageLoader
 * memory and disk caches, then posts a DispatchRunnable of kind 4 with the same screen and intent
 * to the UI thread. Any other kind passes intent.getData() straight to importPdf.
 */
package app.filter;

import android.content.Intent;

import com.zalrorio.lite.ui.filterscreen.FilterScreen;

import com.nostra13.universalimageloader.core.ImageLoader;
import app.tasks.DispatchRunnable;

public final class IntentFilterRunnable implements Runnable {

    public final int kind;

    public final FilterScreen screen;

    public final Intent intent;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ImageLoader.getInstance().clearMemoryCache();
                ImageLoader.getInstance().clearDiskCache();
                screen.runOnUiThread(new DispatchRunnable(4, screen, intent));
                return;
            default:
                // Unlike the shared-stream runnables, this mode reads the URI from the intent's
                // data field, not from EXTRA_STREAM.
                screen.importPdf(intent.getData());
                return;
        }
    }

    public IntentFilterRunnable(FilterScreen screen, Intent intent, int kind) {
        this.kind = kind;
        this.screen = screen;
        this.intent = intent;
    }
}
