/*
 * Runs one action, chosen by a, on the object held in b. Branches 0 to 7 each make one short call
 * on their object, such as invalidating a menu, shutting down an executor or completing a pending
 * request. Branch 8 shows a filter screen's pro icon and, when two checks pass, starts a rewarded
 * interstitial request and a native ad request through the shared AdManager. Every other value
 * refreshes a files screen after a deletion. Nothing is shared between instances apart from
 * AdManager.instance.
 */
package app.tasks;

import android.animation.ValueAnimator;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.l_2;
import androidx.appcompat.view.ActionMode;

import ads.client.AdSessionInterface;
import ads.client.AdSessionParams;
import ads.client.AdLoaderFactory;
import ads.client.AdClients;
import adclient.FallbackLoader;
import adclient.FallbackLoaderImpl;
import adclient.LoaderBuildTask;

import adrequest.LoadRequest;
import adrequest.NativeLoader;

import internal.AdLog;
import adsinternal.AdapterCreator;
import adsupport.NativeListenerWrapper;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.Snackbar;
import com.zalrorio.lite.R;
import com.zalrorio.lite.ui.filterscreen.FilterScreen;
import com.zalrorio.lite.ui.myfiles.MyFilesActivity;

import app.dispatch.NoOpBridge;


import app.filelist.FileListAdapter;

import app.filter.FilterScreenAdLoader;

import interstitial.InterstitialAd;

import messaging.ServiceBinding;

import model.FileModel;

import kotlin.jvm.internal.Intrinsics;

import app.tasks.CameraXTaskHost;
import app.tasks.NativeAdLoadedCallback;
import app.tasks.VideoCapture;

import toggles.ToggleController;

import app.ui.AdManager;
import app.ui.AdStaticCallback;
import app.ui.AppPreferences;
import app.ui.DialogUtils;
import app.ui.SimpleAdLoadListener;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

/**
 * Runs one of several actions picked by a. b is cast to the type that case expects, so a
 * mismatched pair throws ClassCastException.
 * The app runs two on the UI thread: 8 (FilterScreenRunnable) shows the filter screen's pro icon
 * and, unless purchased or offline, loads its ads; 9 (DeferredTask) refreshes My Files after a
 * delete. 0 to 7 are library actions merged into the class.
 */
public final class ScreenUpdateRunnable implements Runnable {

    // selects which action runs on b
    public final int a;
    /**
     * b is held as Object so that one class can carry every branch's target; only run reads it.
     */
    public final Object b;

    @Override
    public final void run() {
        // There is no case 5, so 5, 9 and any other value not listed reach the default branch and
        // cast b to MyFilesActivity.
        switch (a) {
        case 0:
            ((ComponentActivity) b).invalidateOptionsMenu();
            break;
        case 1:
            ((ExecutorService) b).shutdown();
            break;
        case 2:
            ((CameraXTaskHost) b).runPending();
            break;
        case 3:
            {
                VideoCapture videoCapture = (VideoCapture) b;
                int[] values = VideoCapture.VALUES;
                videoCapture.refresh();
            }
            break;
        case 4:
            ((NoOpBridge) b).getClass();
            throw null;
        case 6:
            ((ToggleController) b).setEnabled(true);
            break;
        case 7:
            // The warning names the intent's action. Completing result with null then settles that
            // request.
            ServiceBinding.PendingRequest wrapper = (ServiceBinding.PendingRequest) b;
            wrapper.getClass();
            Log.w("FirebaseMessaging", "Service took too long to process intent: " + wrapper.intent.getAction() + " App may get closed.");
            wrapper.result.complete(null);
            break;
        case 8:

            FilterScreen filterScreen = (FilterScreen) b;
            int i = FilterScreen.DEFAULT_RESULT;
            // This throws if b is null, before any field is read.
            Intrinsics.checkNotNullParameter(filterScreen, "this$0");
            View view = filterScreen.ivPro;
            // Each field needed here (ivPro, preferenceAdapter and shimmerLayout) is checked as it
            // is reached. A null one throws an uninitialized-property exception instead of going
            // on.
            if (view != null) {
                view.setVisibility(View.VISIBLE);
                AppPreferences appPreferences = filterScreen.preferenceAdapter;
                if (appPreferences != null) {
                    // Ads are requested only when the first l_2 call returns false and the second
                    // returns true. Otherwise the branch ends after the pro icon is shown.
                    if (!l_2.u(appPreferences, filterScreen) && l_2.v(filterScreen)) {
                        // AdManager.instance is created lazily. The same null check comes before
                        // each use, so the first check creates the shared instance and every later
                        // read gets that same object.
                        if (AdManager.instance == null) {
                            AdManager.instance = new AdManager();
                        }
                        AdManager adManager = AdManager.instance;
                        Intrinsics.checkNotNull(adManager);
                        // A rewarded ad is requested only when none is held and rewardedLoading is
                        // false. Setting the flag before load makes a later run skip the request
                        // for as long as the flag stays set.
                        if (!adManager.hasRewardedAd()) {
                            if (AdManager.instance == null) {
                                AdManager.instance = new AdManager();
                            }
                            AdManager adManager2 = AdManager.instance;
                            Intrinsics.checkNotNull(adManager2);
                            if (!adManager2.rewardedLoading) {
                                if (AdManager.instance == null) {
                                    AdManager.instance = new AdManager();
                                }
                                AdManager adManager3 = AdManager.instance;
                                Intrinsics.checkNotNull(adManager3);
                                adManager3.rewardedLoading = true;
                                LoadRequest.Builder requestBuilder = new LoadRequest.Builder();
                                LoadRequest request = new LoadRequest(requestBuilder);
                                InterstitialAd.load(filterScreen, filterScreen.getString(R.string.save_inter), request, new SimpleAdLoadListener(adManager3));
                            }
                        }
                        // The shimmer placeholder is shown and started before the native ad
                        // session is built.
                        View view2 = filterScreen.shimmerLayout;
                        if (view2 != null) {
                            view2.setVisibility(View.VISIBLE);
                            ShimmerFrameLayout shimmerFrameLayout = filterScreen.shimmerLayout;
                            if (shimmerFrameLayout != null) {
                                shimmerFrameLayout.startShimmer();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("shimmerLayout");
                                throw null;
                            }
                            if (AdManager.instance == null) {
                                AdManager.instance = new AdManager();
                            }
                            AdManager adManager4 = AdManager.instance;
                            Intrinsics.checkNotNull(adManager4);
                            FilterScreenAdLoader filterScreenAdLoader = new FilterScreenAdLoader(filterScreen);
                            String adUnitId = filterScreen.getResources().getString(R.string.native_Ad_filter);
                            AdClients clientRegistry = AdClients.INSTANCE;
                            AdLoaderFactory clientFactory = clientRegistry.loaderFactory;
                            AdapterCreator adapterCreator = new AdapterCreator();
                            clientFactory.getClass();
                            // The session comes from the registry's loader factory for the
                            // native_Ad_filter unit. The result is cast to AdSessionInterface, so
                            // any other return type throws ClassCastException.
                            AdSessionInterface session = (AdSessionInterface) new LoaderBuildTask(clientFactory, filterScreen, adUnitId, adapterCreator).execute(filterScreen, false);
                            NativeAdLoadedCallback adLoadedCallback = new NativeAdLoadedCallback(3, adManager4, filterScreenAdLoader);
                            // Both setup calls catch RemoteException and only log it, so a failed
                            // listener or callback still lets the native load go on.
                            try {
                                session.setVideoOptions(new NativeListenerWrapper(adLoadedCallback));
                            } catch (RemoteException e) {
                                AdLog.warn("Failed to add google native ad listener", e);
                            }
                            AdStaticCallback adStaticCallback = new AdStaticCallback(filterScreenAdLoader);
                            try {
                                session.setCallback(new AdSessionParams(adStaticCallback));
                            } catch (RemoteException e2) {
                                AdLog.warn("Failed to set AdListener.", e2);
                            }
                            NativeLoader nativeLoader;
                            // If the session cannot give its loader, a NativeLoader over a
                            // FallbackLoader takes its place, so the load below still has a loader
                            // to run on.
                            try {
                                nativeLoader = new NativeLoader(filterScreen, session.getAdLoader());
                            } catch (RemoteException e3) {
                                AdLog.error("Failed to build AdLoader.", e3);
                                FallbackLoaderImpl fallbackLoaderImpl = new FallbackLoaderImpl();
                                nativeLoader = new NativeLoader(filterScreen, new FallbackLoader(fallbackLoaderImpl));
                            }
                            LoadRequest.Builder requestBuilder2 = new LoadRequest.Builder();
                            nativeLoader.load(new LoadRequest(requestBuilder2));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("shimmerLayout");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("preferenceAdapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("ivPro");
                throw null;
            }
            break;
        default:
            // The current files list is copied into the adapter, which is then redrawn. A null
            // adapter skips this step, but a null files list throws.
            MyFilesActivity myFilesActivity = (MyFilesActivity) b;
            Intrinsics.checkNotNullParameter(myFilesActivity, "this$0");
            FileListAdapter filesAdapter = myFilesActivity.fileAdapter;
            if (filesAdapter != null) {
                ArrayList<FileModel> arrayList = myFilesActivity.files;
                if (arrayList != null) {
                    filesAdapter.files = arrayList;
                    filesAdapter.notifyDataSetChanged();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("files");
                    throw null;
                }
            }
            ArrayList<FileModel> arrayList2 = myFilesActivity.files;
            if (arrayList2 != null) {
                // An empty list shows the no-items layout and any other size hides it; clNoItems
                // must be set in both cases.
                if (arrayList2.size() == 0) {
                    if (myFilesActivity.clNoItems != null) {
                        myFilesActivity.clNoItems.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("clNoItems");
                        throw null;
                    }
                } else if (myFilesActivity.clNoItems != null) {
                    myFilesActivity.clNoItems.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("clNoItems");
                    throw null;
                }
                // The snackbar is shown whenever files and clNoItems are both set.
                Snackbar.make(myFilesActivity.findViewById(android.R.id.content), R.string.files_deleted_successfully, Snackbar.LENGTH_LONG).show();
                FileListAdapter adapter = myFilesActivity.fileAdapter;
                if (adapter != null) {
                    // An open action mode is finished. A null adapter or null mode is skipped.
                    ActionMode actionMode = adapter.actionMode;
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                }
                DialogUtils dialogUtils = myFilesActivity.dialogUtils;
                if (dialogUtils != null) {
                    // Hiding the loader comes last. An unset dialogUtils throws only after the
                    // list, snackbar and action mode have already been updated.
                    dialogUtils.hideLoader();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogUtils");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("files");
                throw null;
            }
        }
    }

    /**
     * Nothing here ties a to the type of b; a mismatch shows up only when run casts b.
     */
    public ScreenUpdateRunnable(int a, Object b) {
        this.a = a;
        this.b = b;
    }

}
