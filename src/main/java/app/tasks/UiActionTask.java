/*
 * Runs a small UI or cleanup action on target, chosen by kind: cancelling a surface request's
 * future, showing the purchase screen's close button, or deleting the app's files directory.
 */
package app.tasks;

import android.view.View;
import android.widget.ImageView;

import com.zalrorio.lite.ui.PurchaseActivity;
import com.zalrorio.lite.ui.camerascreen.MainActivity;

import java.io.File;
import java.util.Collections;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

public final class UiActionTask implements Runnable {
    public final int kind;
    public final Object target;
    public UiActionTask(int kind, Object target) {
        this.kind = kind; this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SurfaceRequest req = (SurfaceRequest) target;
                // cancel(true) allows the running task to be interrupted.
                req.e.cancel(true);
                break;
            case 1:
                ((u1.q_2) target).getClass();
                Collections.emptyList();
                throw null;
            case 2:
                PurchaseActivity ctx = (PurchaseActivity) target;
                ImageView ivClose = ctx.ivClose;
                // ivClose is late-initialized; reading it while unset throws instead of showing
                // the button.
                if (ivClose == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivClose");
                    throw null;
                }
                ivClose.setVisibility(View.VISIBLE);
                break;
            default:
                MainActivity act = (MainActivity) target;
                // deleteRecursively removes the files directory itself along with its contents,
                // and its Boolean result is ignored.
                FilesKt.deleteRecursively(new File(act.getFilesDir().getAbsolutePath()));
                break;
        }
    }
}
