/*
 * Runnable that clears the ImageLoader caches and then imports a shared image or PDF into the
 * FilterScreen. Mode 0 clears both caches and posts a mode 1 copy of itself to the UI thread. Mode
 * 1 chooses the import by the MIME type of intent, but takes the URI from streamIntent, so the two
 * intents may differ.
 */
package app.filter;

import android.content.Intent;
import android.net.Uri;

import com.zalrorio.lite.ui.filterscreen.FilterScreen;

import java.util.ArrayList;

import com.nostra13.universalimageloader.core.ImageLoader;
import kotlin.text.StringsKt;

public final class IntentHandlerRunnable implements Runnable {

    public final int kind;

    public final Intent intent;

    public final Intent streamIntent;

    public final FilterScreen screen;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ImageLoader.getInstance().clearMemoryCache();
                ImageLoader.getInstance().clearDiskCache();
                // The intent-first constructor builds the mode 1 step, and the same two intents
                // are passed on.
                screen.runOnUiThread(new IntentHandlerRunnable(intent, streamIntent, screen));
                return;
            default: {
                // getType() must not be null, since startsWith is called on its result.
                String type = intent.getType();
                if (type.startsWith("image/")) {
                    // A single EXTRA_STREAM URI is wrapped in a one-element list for importImages;
                    // a missing URI means nothing is imported.
                    Uri uri = (Uri) streamIntent.getParcelableExtra("android.intent.extra.STREAM");
                    if (uri != null) {
                        ArrayList<Uri> list = new ArrayList<>();
                        list.add(uri);
                        screen.importImages(list);
                    }
                } else if (StringsKt.equals(intent.getType(), "application/pdf", false)) {
                    screen.importPdf((Uri) streamIntent.getParcelableExtra("android.intent.extra.STREAM"));
                }
                return;
            }
        }
    }

    /**
     * Argument order selects the mode: intent first gives mode 1.
     */
    public IntentHandlerRunnable(Intent intent, Intent streamIntent, FilterScreen screen) {
        this.kind = 1;
        this.intent = intent;
        this.streamIntent = streamIntent;
        this.screen = screen;
    }

    /**
     * Screen first gives mode 0.
     */
    public IntentHandlerRunnable(FilterScreen screen, Intent intent, Intent streamIntent) {
        this.kind = 0;
        this.screen = screen;
        this.intent = intent;
        this.streamIntent = streamIntent;
    }
}
