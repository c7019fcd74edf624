/*
 * Gathers several unrelated callbacks into one class whose single owner object is cast to whatever
 * each interface method needs, so the caller must construct it with the owner that matches the
 * interface it will be used through. c() stores a completer in an AtomicReference, and onComplete
 * forwards picture-preview page results. onChanged, after a purchase-state update, either loads an
 * interstitial ad or moves on from the welcome screen. e() queues a topic operation for a topic
 * string, and onResult shows a rotated crop image and hides the loader.
 */
package app.tasks;

import android.content.Intent;
import android.content.pm.PackageManager;

import ads.AdRequest;

import app.billing.BillingViewModel;
import app.ui.AdLoadListener;
import app.ui.AdManager;
import app.ui.AppPreferences;
import app.ui.DialogUtils;
import app.ui.actions.EmptyDelegate;

import async.CompletableTask;
import async.SuccessContinuation;
import async.Task;

import com.google.firebase.messaging.FirebaseMessaging;
import com.luck.picture.lib.PicturePreviewActivity;
import com.luck.picture.lib.listener.OnQueryDataResultListener;
import com.zalrorio.lite.R;
import com.zalrorio.lite.ui.PermissionActivity;
import com.zalrorio.lite.ui.WelcomeScreenActivity;
import com.zalrorio.lite.ui.camerascreen.MainActivity;
import com.zalrorio.lite.ui.crop.CropActivity;
import com.zalrorio.lite.ui.myfiles.MyFilesActivity;

import androidx.core.content.ContextCompat;

import futures.CallbackToFutureAdapter;

import imaging.ImageProcessor;

import interstitial.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

import messaging.TopicOperation;
import messaging.TopicsSubscriber;

import androidx.core.app.TaskStackBuilder;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class MultiCallback extends OnQueryDataResultListener implements CallbackToFutureAdapter.Resolver, SuccessContinuation, androidx.lifecycle.Observer, ImageProcessor.ResultListener {
    /**
     * Its runtime type must match the method in use: AtomicReference for c(),
     * PicturePreviewActivity for onComplete, WelcomeScreenActivity for onChanged, String for e()
     * and CropActivity for onResult.
     */
    public final Object owner;

    @Override // CallbackToFutureAdapter.Resolver
    public final String c(CallbackToFutureAdapter.Completer completer) {
        AtomicReference atomicReference = (AtomicReference) this.owner;
        int[] qualityLevels = VideoCapture.I;
        // The completer is published in the reference so that other code can complete the future
        // later; the method returns a fixed label.
        atomicReference.set(completer);
        return "startRecording";
    }

    @Override // OnQueryDataResultListener
    public final void onComplete(List list, int i, boolean z) {
        com.luck.picture.lib.PreviewCallbacks.onPageLoaded((PicturePreviewActivity) this.owner, list, i, z);
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object data) {
        WelcomeScreenActivity welcomeScreenActivity = (WelcomeScreenActivity) this.owner;
        Boolean value = (Boolean) data;
        int i = WelcomeScreenActivity.NONE;
        Intrinsics.checkNotNullParameter(welcomeScreenActivity, "this$0");
        // The observer stored as the initial purchase observer is removed from purchaseState
        // before anything else, so it is not called again.
        if (welcomeScreenActivity.getMInitialPurchaseObserver() != null) {
            BillingViewModel billingViewModel = welcomeScreenActivity.getViewmodel();
            Intrinsics.checkNotNull(billingViewModel);
            billingViewModel.purchaseState.removeObserver(welcomeScreenActivity.getMInitialPurchaseObserver());
        }
        AppPreferences appPreferences = welcomeScreenActivity.getPreferenceAdapter();
        boolean showAd = false;
        // Ads are allowed only when AD_COUNT (default 20) is not negative and AD_CLICKED_COUNT
        // (default 0) is below it; for example, 3 clicks with AD_COUNT 20 passes, while 20 clicks
        // does not.
        if (appPreferences.prefs.getInt("AD_COUNT", 20) >= 0 && appPreferences.prefs.getInt("AD_CLICKED_COUNT", 0) < appPreferences.prefs.getInt("AD_COUNT", 20)) {
            PackageManager packageManager = welcomeScreenActivity.getPackageManager();
            // A null PackageManager or a null installer name blocks ads; otherwise the installer
            // name must equal the fixed package string.
            String installerPackageName = packageManager != null ? packageManager.getInstallerPackageName(welcomeScreenActivity.getPackageName()) : null;
            showAd = installerPackageName != null && Intrinsics.areEqual(installerPackageName, "com.android.vending");
        }
        if (showAd) {
            // The purchase count is incremented on both the ad path and the navigation path.
            welcomeScreenActivity.getPreferenceAdapter().setPurchaseCount(welcomeScreenActivity.getPreferenceAdapter().getPurchaseCount() + 1);
            // AdManager.instance is created lazily at each point where it is read.
            if (AdManager.instance == null) {
                AdManager.instance = new AdManager();
            }
            AdManager adManager = AdManager.instance;
            Intrinsics.checkNotNull(adManager);
            // If a load is already marked as in progress and an interstitial is already held,
            // nothing more is requested; otherwise a new load starts, even while one is in
            // progress.
            if (adManager.interstitialLoading) {
                if (AdManager.instance == null) {
                    AdManager.instance = new AdManager();
                }
                AdManager adManager2 = AdManager.instance;
                Intrinsics.checkNotNull(adManager2);
                if (adManager2.hasInterstitialAd()) {
                    return;
                }
            }
            if (AdManager.instance == null) {
                AdManager.instance = new AdManager();
            }
            AdManager adManager3 = AdManager.instance;
            Intrinsics.checkNotNull(adManager3);
            EmptyDelegate emptyDelegate = new EmptyDelegate();
            // The loading flag is set before the request, and the AdLoadListener receives the
            // manager and an empty delegate.
            adManager3.interstitialLoading = true;
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(builder);
            AdLoadListener adLoadListener = new AdLoadListener(adManager3, emptyDelegate);
            InterstitialAd.a(welcomeScreenActivity, welcomeScreenActivity.getString(R.string.splash_inter), adRequest, adLoadListener);
            return;
        }
        welcomeScreenActivity.getPreferenceAdapter().setPurchaseCount(welcomeScreenActivity.getPreferenceAdapter().getPurchaseCount() + 1);
        // Without ads, an even count after the increment opens the purchase screen; for example, a
        // count of 3 becomes 4 and goes to purchase, while 4 becomes 5 and navigates home.
        if (welcomeScreenActivity.getPreferenceAdapter().getPurchaseCount() % 2 == 0) {
            welcomeScreenActivity.openPurchaseScreen();
        } else {
            if (welcomeScreenActivity.getPreferenceAdapter().isCameraHomeScreen()) {
                // With the camera home screen enabled and camera permission granted, the camera
                // screen is started above the files screen; without the permission, the permission
                // screen opens instead.
                if (ContextCompat.checkSelfPermission(welcomeScreenActivity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(welcomeScreenActivity, (Class<?>) MainActivity.class);
                    intent.putExtra("isFromFiles", true);
                    TaskStackBuilder intentBuilder = TaskStackBuilder.create(welcomeScreenActivity);
                    Intent intent2 = new Intent(welcomeScreenActivity, (Class<?>) MyFilesActivity.class);
                    intentBuilder.addNextIntent(intent2);
                    // addNextIntentWithParentStack also inserts the camera activity's declared
                    // parent activities, if there are any, between the files screen and the camera
                    // screen.
                    intentBuilder.addNextIntentWithParentStack(intent);
                    intentBuilder.startActivities();
                    // No finish() here: startActivities starts the first screen with NEW_TASK
                    // and CLEAR_TASK, which clears the welcome screen's task.
                    return;
                } else {
                    Intent intent3 = new Intent(welcomeScreenActivity, (Class<?>) PermissionActivity.class);
                    intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    welcomeScreenActivity.startActivity(intent3);
                }
            } else {
                Intent intent4 = new Intent(welcomeScreenActivity, (Class<?>) MyFilesActivity.class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                welcomeScreenActivity.startActivity(intent4);
            }
            // finish() runs after the permission-screen and files-screen starts; the purchase
            // branch skips it, and the task-stack branch returns before reaching it.
            welcomeScreenActivity.finish();
        }
    }

    @Override // SuccessContinuation
    public final Task e(Object result) {
        String topic = (String) this.owner;
        TopicsSubscriber topicsSubscriber = (TopicsSubscriber) result;
        com.google.firebase.messaging.a_2 sharedInstance = FirebaseMessaging.l;
        // getClass() only forces a NullPointerException when the subscriber is null.
        topicsSubscriber.getClass();
        // The operation is queued, a sync is requested if needed, and the queued operation's task
        // is returned as the continuation's result.
        CompletableTask task = topicsSubscriber.enqueue(new TopicOperation("U", topic));
        topicsSubscriber.syncIfNeeded();
        return task;
    }

    @Override // ImageProcessor.ResultListener
    public final void onResult(ImageProcessor.ProcessedImage processedImage) {
        CropActivity cropActivity = (CropActivity) this.owner;
        int i = CropActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(cropActivity, "this$0");
        // processedImage must not be null; the image and its details reach the activity before the
        // loader, if one exists, is hidden.
        Intrinsics.checkNotNull(processedImage);
        cropActivity.showRotatedImage(processedImage.image, processedImage.details);
        DialogUtils dialogUtils = cropActivity.loadingHelper;
        if (dialogUtils != null) {
            dialogUtils.hideLoader();
        }
    }

    public MultiCallback(Object owner) {
        this.owner = owner;
    }
}
