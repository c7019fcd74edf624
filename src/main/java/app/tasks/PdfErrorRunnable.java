package app.tasks;

import com.zalrorio.lite.ui.filterscreen.FilterScreen;

import app.filter.FilterScreenRunnable;

/**
 * A PDF that failed to open for another reason than its password or its format: the loader goes
 * and the same "can't open" alert shows, which closes the screen.
 */
public final class PdfErrorRunnable implements Runnable {
    public final int kind;
    public final FilterScreen screen;

    public PdfErrorRunnable(int kind, FilterScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.dialogUtils.hideLoader();
        new FilterScreenRunnable(screen, 1).run();
    }
}
