/*
 * Runnable with two modes chosen by kind: mode 0 empties both ImageLoader caches, and any other
 * kind imports the image URIs carried by the screen's launching intent. Mode 0 hands the import
 * over by creating a second instance of this class, so a caller starts the sequence by running
 * mode 0 on whatever thread suits the cache clearing.
 */
package app.filter;

import com.zalrorio.lite.ui.filterscreen.FilterScreen;

import java.util.ArrayList;

import com.nostra13.universalimageloader.core.ImageLoader;

public final class FilterScreenLoader implements Runnable {

    // 0 resets the session, then posts kind 1 to the UI thread
    public final int kind;

    public final FilterScreen screen;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ImageLoader.getInstance().clearMemoryCache();
                ImageLoader.getInstance().clearDiskCache();
                screen.runOnUiThread(new FilterScreenLoader(screen, 1));
                return;
            default: {
                // The standard EXTRA_STREAM key holds the list of shared URIs; when the extra is
                // absent, nothing is imported.
                ArrayList streams = screen.getIntent()
                        .getParcelableArrayListExtra("android.intent.extra.STREAM");
                if (streams != null) {
                    screen.importImages(streams);
                }
                return;
            }
        }
    }

    public FilterScreenLoader(FilterScreen screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }
}
