/*
 * Runs one of several UI and camera follow-up jobs chosen by kind, casting target and arg for each
 * case. The jobs report a saved image, clear a preview's surface state, start loading PDF pages,
 * import shared images, adjust the final screen's icons and delete selected files. The whole
 * switch sits in a try block whose catch passes any Throwable unchanged through rethrow. That lets
 * checked exceptions, such as the IOException from getCanonicalFile, escape run() without being
 * declared.
 */
package app.tasks;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.zalrorio.lite.R;
import com.zalrorio.lite.ui.filterscreen.FilterScreen;
import com.zalrorio.lite.ui.finalscreen.FinalScreen;
import com.zalrorio.lite.ui.myfiles.MyFilesActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import model.FileModel;
import app.filter.FilterViewModel;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;
    public DeferredTask(int kind, Object target, Object arg) {
        this.kind = kind; this.target = target; this.arg = arg;
    }

    @Override
    public final void run() {
        try {
            switch (kind) {
                case 0:
                    // Success is reported with a newly built OutputFileResults; arg is not read in
                    // this case.
                    ImageSaver saver = (ImageSaver) target;
                    ((ImageCapture$a) saver.g).val$a.onImageSaved(
                            new ImageCapture.OutputFileResults());
                    break;
                case 1:
                    o.l_2 l = (o.l_2) target;
                    ImageCapture.OutputFileResults outputFileResults = (ImageCapture.OutputFileResults) arg;
                    // The callback from f() and the results must both be non-null; if either is
                    // null, NullPointerException is thrown before onImageSaved is called.
                    ImageCapture.j_2 savedCallback = l.f();
                    Objects.requireNonNull(savedCallback);
                    Objects.requireNonNull(outputFileResults);
                    savedCallback.onImageSaved(outputFileResults);
                    break;
                case 2:
                    androidx.camera.view.f_2 textureViewImpl = (androidx.camera.view.f_2) target;
                    SurfaceRequest surfaceRequest = (SurfaceRequest) arg;
                    // The stored request and g are cleared only when h is this very request,
                    // compared by identity, so a newer request stays in place.
                    if (textureViewImpl.h != null && textureViewImpl.h == surfaceRequest) {
                        textureViewImpl.h = null;
                        textureViewImpl.g = null;
                    }
                    // When l is set, b() is called on it once and l is cleared, so a later run of
                    // this case skips it.
                    if (textureViewImpl.l != null) {
                        ((w4.o_2) textureViewImpl.l).b();
                        textureViewImpl.l = null;
                    }
                    break;
                case 3:
                    r8.o_2 o = (r8.o_2) target;
                    Intent createIntent = (Intent) arg;
                    // getClass() throws NullPointerException when o is null, before the static
                    // a(createIntent) runs.
                    o.getClass();
                    r8.o_2.a(createIntent);
                    break;
                case 4:
                    FilterScreen filterScreen = (FilterScreen) target;
                    String str = (String) arg;
                    FilterViewModel x = filterScreen.filterViewModel;
                    // filterViewModel is a late-initialized property; reading it before it is set
                    // throws instead of calling loadPagesFromPdf.
                    if (x == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("filterViewModel");
                        throw null;
                    }
                    x.loadPagesFromPdf(str, null);
                    break;
                case 5:
                    Intent intent = (Intent) target;
                    FilterScreen filterScreen1 = (FilterScreen) arg;
                    // Only a STREAM extra that holds a list is handled; without it the case does
                    // nothing.
                    ArrayList parcelableArrayListExtra = intent.getParcelableArrayListExtra("android.intent.extra.STREAM");
                    if (parcelableArrayListExtra != null) {
                        filterScreen1.getImageFromIntent(parcelableArrayListExtra);
                        break;
                    }
                    break;
                case 6:
                    List skuList = (List) target;
                    FinalScreen finalScreen = (FinalScreen) arg;
                    // The icon is resized when there are no SKUs or the screen is not pro; with a
                    // non-empty list and isPro set, nothing changes.
                    if (skuList.isEmpty() || !finalScreen.isPro) {
                        View view = finalScreen.ivMax;
                        if (view != null) {
                            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                            // ivMax becomes a square whose side is the _25sdp dimension in pixels,
                            // truncated to int (68.75 becomes 68), and then ivPro is shown; any of
                            // these views still unset throws.
                            int dimension = (int) finalScreen.getResources().getDimension(R.dimen._25sdp);
                            layoutParams.height = dimension;
                            layoutParams.width = dimension;
                            View view2 = finalScreen.ivMax;
                            if (view2 != null) {
                                view2.setLayoutParams(layoutParams);
                                View view3 = finalScreen.ivMax;
                                if (view3 != null) {
                                    view3.requestLayout();
                                    View view4 = finalScreen.ivPro;
                                    if (view4 != null) {
                                        view4.setVisibility(View.VISIBLE);
                                        break;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("ivPro");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("ivMax");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("ivMax");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("ivMax");
                            throw null;
                        }
                    }
                    break;
                default:
                    ArrayList arrayList = (ArrayList) target;
                    MyFilesActivity myFilesActivity = (MyFilesActivity) arg;
                    // Each file is tried three ways in turn: its URI path, then its canonical
                    // path, then deleteFile on the app's private files by name.
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        FileModel fileModel = (FileModel) it.next();
                        File file = new File(fileModel.uri.getPath());
                        file.delete();
                        if (file.exists()) {
                            file.getCanonicalFile().delete();
                            if (file.exists()) {
                                myFilesActivity.getApplicationContext().deleteFile(file.getName());
                            }
                        }
                        // An entry is removed from files only once it no longer exists; files that
                        // survive all three attempts stay listed.
                        if (!file.exists()) {
                            ArrayList<FileModel> arrayList2 = myFilesActivity.files;
                            if (arrayList2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("files");
                                throw null;
                            }
                            arrayList2.remove(fileModel);
                        }
                    }
                    // runOnUiThread posts the screen refresh to the main thread after every entry
                    // has been tried.
                    myFilesActivity.runOnUiThread(new ScreenUpdateRunnable(9, myFilesActivity));
                    break;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
