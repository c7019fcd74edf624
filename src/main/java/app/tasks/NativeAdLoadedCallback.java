/*
 * Three unrelated callbacks share one pair of fields. resolve either publishes a request callback
 * with a Surface tag, or chains CameraX initialization onto the provider's pending future.
 * onAdLoaded swaps the manager's current native ad for the new one. onComplete finishes the
 * processed intent once its task completes.
 */
package app.tasks;

import android.content.Intent;
import android.os.RemoteException;
import android.util.Log;

import app.ads.NativeAdResponse;
import internal.AdLog;
import app.adsdk.NativeAdImpl;
import app.bridge.RequestBridge;
import app.exec.TaskExecutor;
import app.futures.ChainedFuture;
import app.futures.FutureOps;
import app.futures.FutureUtils;
import app.futures.MappedFuture;
import kotlin.jvm.internal.Intrinsics;
import app.messaging.IntentProcessor;
import app.runtime.AdConfig;
import app.ui.AdManager;
import com.zalrorio.lite.listener.MyAdListener;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The filter screen's native ad listener: onAdLoaded (first an AdManager, second a MyAdListener) is
 * what its one caller uses; resolve and onComplete are library callbacks merged into the class.
 * kind affects only resolve. onAdLoaded and onComplete assume that first and second hold the types
 * they cast to.
 */
public final class NativeAdLoadedCallback implements RequestBridge.RequestListener,
        CompletionListener, NativeAdResponse.NativeAdListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public NativeAdLoadedCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final String resolve(RequestBridge.RequestCallback requestCallback) {
        switch (this.kind) {
            case 0: {
                ((AtomicReference<RequestBridge.RequestCallback>) this.first).set(requestCallback);
                // For second "preview" the tag is "preview-Surface"; the callback becomes
                // reachable by any holder of the shared reference.
                return ((String) this.second) + "-Surface";
            }
            default: {
                androidx.camera.lifecycle.d_2 provider = (androidx.camera.lifecycle.d_2) this.first;
                CameraRuntime cameraRuntime = (CameraRuntime) this.second;
                // While synchronized on provider.a, the pending future is wrapped as a chain and a
                // transform for this runtime is mapped onto it. The request callback is then
                // attached to the mapped result, and both registrations use the callback executor.
                synchronized (provider.a) {
                    FutureOps.Pending pending = provider.b;
                    ChainedFuture chain;
                    // A pending future that already is a ChainedFuture is reused directly; any
                    // other kind gets a fresh wrapper around it.
                    if ((Object) pending instanceof ChainedFuture) {
                        chain = (ChainedFuture) (Object) pending;
                    } else {
                        chain = new ChainedFuture<>(pending);
                    }
                    androidx.camera.lifecycle.b_2 transform = new androidx.camera.lifecycle.b_2(cameraRuntime);
                    TaskExecutor executor = AdConfig.callbackExecutor();
                    MappedFuture mapped = new MappedFuture<>(transform, chain);
                    chain.listen(mapped, executor);
                    FutureUtils.addCallback(mapped, new androidx.camera.lifecycle.c(cameraRuntime, requestCallback), AdConfig.callbackExecutor());
                }
                // The default branch always returns this fixed label, whatever the provider's
                // future later does.
                return "ProcessCameraProvider-initializeCameraX";
            }
        }
    }

    @Override
    public final void onAdLoaded(NativeAdImpl nativeAdImpl) {
        AdManager adManager = (AdManager) this.first;
        MyAdListener adCallback = (MyAdListener) this.second;
        Intrinsics.checkNotNullParameter(adManager, "this$0");
        Intrinsics.checkNotNullParameter(adCallback, "$myAdListener");
        // A previously held ad is destroyed before the reference is overwritten. A RemoteException
        // from destroy is only logged and does not stop the swap.
        NativeAdResponse nativeAdResponse = adManager.nativeAd;
        if (nativeAdResponse != null) {
            try {
                ((NativeAdImpl) nativeAdResponse).delegate.destroy();
            } catch (RemoteException e) {
                AdLog.error("", e);
            }
        }
        adManager.nativeAd = nativeAdImpl;
        // The listener is notified only after the manager already holds the new ad.
        adCallback.onNativeAdLoaded();
        Log.d("AdUtilsStatic", "onadloaded");
    }

    @Override
    public final void onComplete(AsyncResult result) {
        IntentProcessor intentProcessor = (IntentProcessor) this.first;
        Intent intent = (Intent) this.second;
        int unusedId = IntentProcessor.DEFAULT_ID;
        // The result is not inspected, so the intent is finished whether the task succeeded or
        // failed.
        intentProcessor.finishIntent(intent);
    }
}
