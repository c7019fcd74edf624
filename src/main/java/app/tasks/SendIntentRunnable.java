package app.tasks;

import android.content.Intent;

import com.zalrorio.lite.ui.filterscreen.FilterScreen;

import app.filter.IntentHandlerRunnable;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * An image or PDF shared into a new filter screen (ACTION_SEND): empties the image loader's caches
 * off the UI thread, then imports the shared stream on the UI thread.
 */
public final class SendIntentRunnable implements Runnable {
    public final int kind;
    public final FilterScreen screen;
    public final Intent intent;

    public SendIntentRunnable(int kind, FilterScreen screen, Intent intent) {
        this.kind = kind;
        this.screen = screen;
        this.intent = intent;
    }

    @Override
    public void run() {
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiskCache();
        screen.runOnUiThread(new IntentHandlerRunnable(intent, intent, screen));
    }
}
