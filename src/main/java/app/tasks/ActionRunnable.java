/*
 * Bundles up to four arguments and a mode number into one Runnable, so a single class can carry
 * several different deferred actions to an executor or thread. The constructor stores the objects
 * untyped, and run() switches on the mode and casts them to the types that mode needs, so each
 * caller must pass arguments in exactly the order and types its mode expects. Modes 0 and 1 hand a
 * save request to a capture object, mode 2 schedules a transport event through a registered
 * backend, mode 3 crops a drawn signature and posts it to the UI thread, and any other mode
 * reports a chosen file and dismisses a dialog.
 */
package app.tasks;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.DialogUtils;

import backends.Backend;

import com.github.gcacace.signaturepad.views.SignaturePad;

import dispatch.ResultRunnable;

import kotlin.jvm.internal.Intrinsics;

import scheduling.EventScheduler;
import scheduling.ScheduledEventTask;

import transport.DecoratedEvent;
import transport.Event;
import transport.TransportContext;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(): 0 to 3 pick the numbered cases, and every other value falls
     * through to the file-selection branch.
     */
    public final int mode;
    public final Object first;
    public final Object fourth;
    public final Object second;
    public final Object third;

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        Object fourthArg = this.fourth;
        Object thirdArg = this.third;
        switch (i) {
            case 0:
                ((ImageCapture) this.first).r((ImageCapture.OutputFileOptions) this.second, (Executor) thirdArg, (ImageCapture.OnImageSavedCallback) fourthArg);
                return;
            case 1:
                ((VideoCapture) this.first).p((VideoCapture.OutputFileOptions) this.second, (Executor) thirdArg, (VideoCapture.OnVideoSavedCallback) fourthArg);
                return;
            case 2:
                EventScheduler scheduler = (EventScheduler) this.first;
                Logger logger = EventScheduler.LOGGER;
                // getClass() here only forces a NullPointerException when the scheduler is null.
                scheduler.getClass();
                TransportContext transportContext = (TransportContext) this.second;
                ScheduleCallback callback = (ScheduleCallback) thirdArg;
                Event event = (Event) fourthArg;
                try {
                    // Backends are looked up by the context's backend name; an unregistered name
                    // takes the warning branch, and the event is not scheduled.
                    Backend backend = scheduler.backendRegistry.get(transportContext.getBackendName());
                    String logger2 = "Transport backend '%s' is not registered";
                    if (backend == null) {
                        logger2 = String.format(logger2, transportContext.getBackendName());
                        EventScheduler.LOGGER.warning(logger2);
                        new IllegalArgumentException(logger2);
                    } else {
                        // The backend decorates the event first, and the guarded task receives the
                        // decorated event together with the scheduler and the context.
                        DecoratedEvent decoratedEvent = backend.decorate(event);
                        scheduler.guard.runGuarded(new ScheduledEventTask(scheduler, transportContext, decoratedEvent, 0));
                    }
                    callback.getClass();
                    return;
                } catch (Exception e) {
                    EventScheduler.LOGGER.warning("Error scheduling event " + e.getMessage());
                    callback.getClass();
                    return;
                }
            case 3:
                SignaturePad signaturePad = (SignaturePad) this.first;
                Activity activity = (Activity) this.second;
                DialogUtils.BitmapCallback bitmapCallback = (DialogUtils.BitmapCallback) thirdArg;
                DialogUtils dialogUtils = (DialogUtils) fourthArg;
                // Both checks throw at once when the activity or the dialog helper is null, before
                // any pixel work starts.
                Intrinsics.checkNotNullParameter(activity, "$this_apply");
                Intrinsics.checkNotNullParameter(dialogUtils, "this$0");
                Bitmap inked = signaturePad.getTransparentSignatureBitmap();
                int height = inked.getHeight();
                int width = inked.getWidth();
                // top and left start at Integer.MAX_VALUE as not-yet-found markers; found records
                // whether any pixel at all is non-transparent.
                int top = Integer.MAX_VALUE;
                boolean found = false;
                int left = Integer.MAX_VALUE;
                // Trim the signature to the bounding box of its non-transparent pixels
                for (int x = 0; x < width; x++) {
                    // Scans columns from left to right and stops at the first column holding a
                    // non-zero pixel, which becomes left.
                    boolean hit = false;
                    for (int y = 0; y < height; y++) {
                        if (inked.getPixel(x, y) != 0) {
                            found = true;
                            hit = true;
                            left = x;
                            break;
                        }
                    }
                    if (hit) {
                        break;
                    }
                }
                Bitmap bitmap = null;
                // A fully transparent bitmap leaves found false, so bitmap stays null and nothing
                // is posted.
                if (found) {
                    // Rows are scanned from the top, but only from column left onward, because no
                    // column left of it holds ink.
                    for (int y = 0; y < height; y++) {
                        boolean hit = false;
                        for (int x = left; x < width; x++) {
                            if (inked.getPixel(x, y) != 0) {
                                hit = true;
                                top = y;
                                break;
                            }
                        }
                        if (hit) {
                            break;
                        }
                    }
                    int bottom = Integer.MIN_VALUE;
                    int right = Integer.MIN_VALUE;
                    // right is the first column, scanning from the right edge back to left, that
                    // has ink at or below top.
                    for (int x = width - 1; x >= left; x--) {
                        boolean hit = false;
                        for (int y = top; y < height; y++) {
                            if (inked.getPixel(x, y) != 0) {
                                hit = true;
                                right = x;
                                break;
                            }
                        }
                        if (hit) {
                            break;
                        }
                    }
                    // bottom is found by scanning upward from the last row, limited to the columns
                    // from left to right.
                    for (int y = height - 1; y >= top; y--) {
                        boolean hit = false;
                        for (int x = left; x <= right; x++) {
                            if (inked.getPixel(x, y) != 0) {
                                hit = true;
                                bottom = y;
                                break;
                            }
                        }
                        if (hit) {
                            break;
                        }
                    }
                    // Example: ink in columns 10 to 40 and rows 5 to 20 gives left=10, right=40,
                    // top=5 and bottom=20, so the crop starts at (10,5) and is 30 wide and 15
                    // high.
                    bitmap = Bitmap.createBitmap(inked, left, top, right - left, bottom - top);
                }
                if (bitmap != null) {
                    // The cropped bitmap is wrapped with the callback and the dialog helper in a
                    // mode-2 ResultRunnable and posted to the activity's UI thread.
                    activity.runOnUiThread(new ResultRunnable(bitmapCallback, bitmap, dialogUtils, 2));
                    return;
                }
                return;
            default:
                DialogUtils.FileCallback fileCallback = (DialogUtils.FileCallback) this.first;
                AppCompatEditText appCompatEditText = (AppCompatEditText) this.second;
                File file = (File) thirdArg;
                androidx.appcompat.app.AlertDialog alertDialogBuilder = (androidx.appcompat.app.AlertDialog) fourthArg;
                Intrinsics.checkNotNullParameter(fileCallback, "$dialogListener");
                Intrinsics.checkNotNullParameter(file, "$file");
                Intrinsics.checkNotNullParameter(alertDialogBuilder, "$alertDialogBuilder");
                // String.valueOf turns a null Editable into the text "null", so the callback
                // receives a string rather than failing.
                fileCallback.onFileSelected(file, String.valueOf(appCompatEditText.getText()));
                // The dialog is dismissed only after the callback returns; if onFileSelected
                // throws, the dialog stays open.
                alertDialogBuilder.dismiss();
                return;
        }
    }

    /**
     * Arguments arrive as first, second, third, fourth and then the mode, and the caller must
     * choose their types to match that mode's casts.
     */
    public ActionRunnable(Object first, Object second, Object third, Object fourth, int i) {
        this.mode = i;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
