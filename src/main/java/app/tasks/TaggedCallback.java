/*
 * Several unrelated callbacks share one class. The int type picks a branch in onChanged and
 * transform, while dispatchAll, onComplete, onViewTap and apply ignore it and cast target to the
 * type they need. In onChanged, type 2 forwards an observed value to a ValueObserver. Any other
 * type treats target as a MyFilesActivity: the branch ends its wait for billing and may start a
 * native ad load behind a shimmer placeholder. transform either enqueues a topic operation or
 * wraps target in a finished task, and apply marks the event in each cursor row as dropped. If
 * type and target don't match, the cast throws ClassCastException.
 */
package app.tasks;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.Cursor;
import android.os.RemoteException;
import android.view.View;

import androidx.lifecycle.Observer;

import ads.AdLoader;
import ads.AdRequest;
import ads.client.AdClients;
import ads.client.AdListenerWrapper;
import ads.client.AdLoaderBuilderCreator;
import ads.client.AdLoaderFactory;
import ads.client.AdLoaderSession;
import ads.client.AdSessionImpl;
import ads.client.AdSessionInterface;
import internal.AdLog;
import adsinternal.AdapterCreator;
import adsinternal.NativeAdListenerWrapper;
import app.billing.BillingViewModel;
import app.bridge.CallbackBridge;
import app.myfiles.ShimmerAdCallback;
import app.ui.AppPreferences;
import arch.Function;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.SelectorCallbacks;
import com.luck.picture.lib.adapter.PictureSimpleFragmentAdapter;
import com.luck.picture.lib.listener.OnQueryDataResultListener;
import com.luck.picture.lib.photoview.OnViewTapListener;
import com.zalrorio.lite.R;
import com.zalrorio.lite.ui.myfiles.MyFilesActivity;
import kotlin.jvm.internal.Intrinsics;
import app.metrics.DropLog;
import observers.ValueObserver;
import app.storage.DocumentRepository;
import scheduling.WorkInitializer;
import synchronization.ResultBridge;
import async.Task;
import tasks.TaskContinuation;
import async.CompletableTask;
import tasks.Tasks;
import messaging.TopicOperation;
import messaging.TopicsSubscriber;
import transport.TransportContext;
import com.google.android.gms.common.internal.Preconditions;

import java.util.List;

// Shared callback; the type selects which behaviour applies to the target.
public final class TaggedCallback extends OnQueryDataResultListener implements Function, Observer, ResultBridge.ResultListener, DocumentRepository.DocumentListener, TaskContinuation, OnViewTapListener {
    public final int type;
    public final Object target;

    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            case 2:
                ((ValueObserver) this.target).onValue(value);
                return;
            default:
                MyFilesActivity activity = (MyFilesActivity) this.target;
                // The activity's stored purchase observer is detached from purchaseState, so later
                // purchase-state changes stop reaching it. If no observer is stored, this step is
                // skipped.
                TaggedCallback taggedCallback = activity.onPurchased;
                if (taggedCallback != null) {
                    BillingViewModel billingViewModel = activity.billingViewModel;
                    if (billingViewModel == null) {
                        // Each late-initialised field is checked before it is used. An unset field
                        // throws here, so the rest of the branch never runs without a billing
                        // model, preference adapter or shimmer layout.
                        Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                        throw null;
                    }
                    billingViewModel.purchaseState.removeObserver(taggedCallback);
                }
                // The wait flag is cleared whether or not an ad is loaded below.
                activity.waitingForBilling = false;
                AppPreferences appPreferences = activity.preferenceAdapter;
                if (appPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferenceAdapter");
                    throw null;
                }
                // The placeholder is shown and an ad requested only when u returns false and v
                // returns true for this activity. Otherwise the method returns and the shimmer is
                // left as it was.
                if (!androidx.activity.l_2.u(appPreferences, activity) && androidx.activity.l_2.v(activity)) {
                    View view = activity.shimmerFrameLayout;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("shimmerFrameLayout");
                        throw null;
                    }
                    view.setVisibility(View.VISIBLE);
                    ShimmerFrameLayout shimmerFrameLayout = activity.shimmerFrameLayout;
                    if (shimmerFrameLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("shimmerFrameLayout");
                        throw null;
                    }
                    shimmerFrameLayout.startShimmer();
                    // Load the native ad shown in place of the shimmer placeholder
                    Context context = activity.getApplicationContext();
                    String string = activity.getResources().getString(R.string.native_Ad_main);
                    Preconditions.checkNotNull(context, "context cannot be null");
                    AdLoaderFactory loaderFactory = AdClients.INSTANCE.loaderFactory;
                    AdapterCreator adapterCreator = new AdapterCreator();
                    AdSessionInterface session = (AdSessionInterface) new AdLoaderBuilderCreator(loaderFactory, context, string, adapterCreator)
                            .create(context, false);
                    CallbackBridge callbackBridge = new CallbackBridge(activity);
                    // Each listener is registered in its own try block. A RemoteException while
                    // adding the native-ad listener only logs a warning, and the ad listener is
                    // still set.
                    try {
                        session.setVideoOptions(new NativeAdListenerWrapper(callbackBridge));
                    } catch (RemoteException e) {
                        AdLog.warn("Failed to add google native ad listener", e);
                    }
                    ShimmerAdCallback shimmerAdCallback = new ShimmerAdCallback(activity);
                    try {
                        session.setCallback(new AdListenerWrapper(shimmerAdCallback));
                    } catch (RemoteException e) {
                        AdLog.warn("Failed to set AdListener.", e);
                    }
                    AdLoader adLoader;
                    try {
                        adLoader = new AdLoader(context, session.getAdLoader());
                    } catch (RemoteException e10) {
                        AdLog.error("Failed to build AdLoader.", e10);
                        adLoader = new AdLoader(context, new AdLoaderSession(new AdSessionImpl()));
                    }
                    adLoader.loadAd(new AdRequest(new AdRequest.Builder()));
                }
                return;
        }
    }

    @Override
    public final Object dispatchAll() {
        WorkInitializer initializer = (WorkInitializer) this.target;
        for (TransportContext context : initializer.eventStore.loadActiveContexts()) {
            // Every active context from the event store goes to the scheduler with 1 as the second
            // argument. An empty store schedules nothing, and null is returned in both cases.
            initializer.scheduler.schedule(context, 1);
        }
        return null;
    }

    @Override
    public final void onComplete(List list, int i1, boolean z) {
        SelectorCallbacks.onMediaPageLoaded((PictureSelectorActivity) this.target, list, i1, z);
    }

    @Override
    public final void onViewTap(View view, float f, float f2) {
        SelectorCallbacks.onPreviewPageTap((PictureSimpleFragmentAdapter) this.target, view, f, f2);
    }

    @Override
    public final Task transform(Object it) {
        switch (this.type) {
            case 5:
                String str = (String) this.target;
                TopicsSubscriber subscriber = (TopicsSubscriber) it;
                CompletableTask task = subscriber.enqueue(new TopicOperation("S", str));
                // The operation is queued before syncIfNeeded runs, and the caller receives the
                // enqueue task, not any sync result.
                subscriber.syncIfNeeded();
                return task;
            default:
                com.google.firebase.remoteconfig.internal.a_2.a_3 fetchResult = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.target;
                // The incoming value is ignored, and target is returned inside an
                // already-completed task.
                return Tasks.forResult(fetchResult);
        }
    }

    @Override
    public final Object apply(Object p0) {
        DocumentRepository repository = (DocumentRepository) this.target;
        Cursor cursor = (Cursor) p0;
        // moveToNext starts before the first row, so an empty cursor makes no calls. Each row
        // passes the int in column 0 and the string in column 1 to markDropped with reason
        // MESSAGE_TOO_OLD.
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String str = cursor.getString(1);
            repository.markDropped(count, DropLog.Reason.MESSAGE_TOO_OLD, str);
        }
        return null;
    }

    /**
     * Only 2 in onChanged and 5 in transform select their own branches. Every other value takes
     * the default branch of both methods.
     */
    public TaggedCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
