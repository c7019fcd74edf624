/*
 * Runs one of five deferred actions chosen by a mode number, casting its single argument to the
 * type that mode needs. Mode 0 quits a HandlerThread, 1 clears and re-runs setup on a video
 * capture, 2 executes a pending action, and 3 loads an emoji font and reports the result to a
 * callback. Any other value asks a filter screen's pager to re-apply its page transform.
 */
package app.tasks;

import android.content.Context;
import android.graphics.Typeface;
import android.os.HandlerThread;

import androidx.viewpager2.widget.ViewPager2;

import com.zalrorio.lite.ui.filterscreen.FilterScreen;

import deferred.PendingAction;

import androidx.core.provider.FontsContractCompat.FontInfo;

import kotlin.jvm.internal.Intrinsics;

import system.Tracing;

import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.graphics.TypefaceCompat;

import java.nio.MappedByteBuffer;

public final class TaskRunnable implements Runnable {
    public final Object arg;
    public final int mode;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                ((HandlerThread) this.arg).quitSafely();
                return;
            case 1:
                VideoCapture videoCapture = (VideoCapture) this.arg;
                // The field is cleared first; only when a() is non-null is the camera id passed to
                // o() with null, followed by g().
                videoCapture.p_3 = null;
                if (videoCapture.a() != null) {
                    String cameraId = videoCapture.c();
                    videoCapture.getClass();
                    videoCapture.o(null, cameraId);
                    videoCapture.g();
                    return;
                }
                return;
            case 2:
                ((PendingAction) this.arg).execute();
                return;
            case 3:
                androidx.emoji2.text.k_2.b_2 loader = (androidx.emoji2.text.k_2.b_2) this.arg;
                Object lock = loader.d;
                synchronized (lock) {
                    // If the loader's callback has already been cleared, the load is abandoned
                    // without fetching fonts.
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    FontInfo fontInfo = loader.d();
                    int resultCode = fontInfo.getResultCode();
                    // Result code 2 only enters and leaves the lock, then reaches the non-zero
                    // check and fails like any other non-zero code.
                    if (resultCode == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    if (resultCode != 0) {
                        // Any non-zero code ends up in the catch below as a RuntimeException that
                        // carries the code.
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    androidx.emoji2.text.m_2 metadataRepo;
                    try {
                        int traceMode = Tracing.traceMode;
                        // The trace sections are nested, and each finally ends one of them, so
                        // begins and ends stay paired even when opening the font fails.
                        Tracing.Section.begin("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = loader.a;
                        loader.c.getClass();
                        FontInfo[] fontInfos = {fontInfo};
                        Typeface typeface = TypefaceCompat.createFromFontInfo(context, null, fontInfos, 0);
                        MappedByteBuffer buffer = (MappedByteBuffer) TypefaceCompatUtil.mmap(loader.a, null, fontInfo.getUri());
                        // Both the typeface and the memory-mapped font file are required, and a
                        // missing one is treated as a failure.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Tracing.Section.begin("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new androidx.emoji2.text.m_2(typeface, androidx.emoji2.text.l_2.a(buffer));
                        } finally {
                            Tracing.Section.end();
                        }
                    } finally {
                        Tracing.Section.end();
                    }
                    // The callback is read under the lock at delivery time, so a callback that was
                    // cleared in the meantime receives nothing; b() runs after success as well as
                    // failure.
                    synchronized (loader.d) {
                        androidx.emoji2.text.f_2.h_2 callback = loader.h;
                        if (callback != null) {
                            callback.b(metadataRepo);
                        }
                    }
                    loader.b();
                } catch (Throwable th) {
                    synchronized (loader.d) {
                        androidx.emoji2.text.f_2.h_2 callback = loader.h;
                        if (callback != null) {
                            callback.a(th);
                        }
                    }
                    loader.b();
                }
                return;
            default:
                FilterScreen filterScreen = (FilterScreen) this.arg;
                int defaultResult = FilterScreen.DEFAULT_RESULT;
                Intrinsics.checkNotNullParameter(filterScreen, "this$0");
                ViewPager2 viewPager2 = filterScreen.viewPager;
                // viewPager is a late-initialized property; if it is unset, this throws Kotlin's
                // uninitialized-property exception rather than a plain NullPointerException.
                if (viewPager2 != null) {
                    viewPager2.requestTransform();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                    throw null;
                }
        }
    }

    /**
     * The mode comes first and the object second, the reverse of ActionRunnable's argument order.
     */
    public TaskRunnable(int i, Object arg) {
        this.mode = i;
        this.arg = arg;
    }
}
