/*
 * A multi-purpose callback whose target is cast to whatever the invoked interface method needs. It
 * forwards a loaded media page to the picture selector activity and marks cursor rows as dropped.
 * It starts a messaging sync task when auto-init is enabled, and reacts to purchase-state changes
 * on two activities. It also finishes a remote-config activation by resetting the cache, deleting
 * the stored file and updating A/B experiments. Only onChanged and resolve consult kind; every
 * other method ignores it.
 */
package app.tasks;

import android.database.Cursor;
import android.util.Log;
import android.view.View;

import app.abt.AbtException;
import app.billing.BillingViewModel;
import app.bridge.RequestBridge;
import app.cache.ConfigCache;
import configstore.ConfigSnapshot;
import app.cache.ConfigFile;
import app.core.AppInstance;
import app.encoding.CursorColumns;
import app.functions.Mapper;
import kotlin.jvm.internal.Intrinsics;
import app.messaging.SyncTask;
import app.metrics.DropLog;
import app.remote.ConfigClient;
import app.settings.CollectionSettings;
import app.storage.DocumentRepository;

import com.google.firebase.messaging.FirebaseMessaging;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.SelectorCallbacks;
import com.luck.picture.lib.listener.OnQueryDataResultListener;
import com.zalrorio.lite.ui.SettingActivity;
import com.zalrorio.lite.ui.camerascreen.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class EventRouter extends OnQueryDataResultListener implements RequestBridge.RequestListener,
        Mapper, DocumentRepository.DocumentListener, SuccessListener,
        TaskContinuation, androidx.lifecycle.Observer {
    public final int kind;
    public final Object target;

    public EventRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete(List list, int page, boolean hasMore) {
        // Passes the page contents, its page number and whether more pages remain straight to the
        // selector activity held in target.
        SelectorCallbacks.onMediaPageLoaded((PictureSelectorActivity) this.target, list, page, hasMore);
    }

    @Override
    public final Object apply(Object obj) {
        DocumentRepository documentRepository = (DocumentRepository) this.target;
        Cursor cursor = (Cursor) obj;
        CursorColumns unusedColumns = DocumentRepository.COLUMNS;
        // A fresh cursor starts before its first row, so this loop visits every row; an empty
        // cursor marks nothing and the method still returns null.
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String string = cursor.getString(1);
            // Column 0 is read as the row id and column 1 as text, and each row is dropped with
            // reason MAX_RETRIES_REACHED.
            documentRepository.markDropped(id, DropLog.Reason.MAX_RETRIES_REACHED, string);
        }
        return null;
    }

    @Override
    public final void onSuccess(Object obj) {
        FirebaseMessaging messaging = (FirebaseMessaging) this.target;
        SyncTask syncTask = (SyncTask) obj;
        com.google.firebase.messaging.a_2 unusedStore = FirebaseMessaging.l;
        FirebaseMessaging.a_2 autoInit = messaging.g;
        boolean enabled;
        // The auto-init holder stays locked for the whole decision, and the settings object's own
        // lock is taken inside it, giving a fixed holder-then-settings lock order.
        synchronized (autoInit) {
            autoInit.a();
            Boolean explicitValue = autoInit.c;
            // An explicit value on the holder decides on its own. Without one, the app instance is
            // first ensured active, then the enabled flag is read under the settings lock.
            if (explicitValue != null) {
                enabled = explicitValue;
            } else {
                AppInstance appInstance = autoInit.this$0.a;
                appInstance.ensureActive();
                CollectionSettings settings = appInstance.settingsProvider.get();
                synchronized (settings) {
                    enabled = settings.enabled;
                }
            }
        }
        // The sync task is started only after both locks are released, and only when the resolved
        // flag is true.
        if (enabled) {
            syncTask.start();
        }
    }

    @Override
    public final void onChanged(Object obj) {
        // kind 9 serves SettingActivity; every other kind serves MainActivity.
        switch (this.kind) {
            case 9: {
                SettingActivity settingActivity = (SettingActivity) this.target;
                Boolean bool = (Boolean) obj;
                int unusedCode = SettingActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                // A null stored observer skips detaching. A non-null observer with an
                // uninitialized billingViewModel throws Kotlin's uninitialized-property exception
                // before anything else changes.
                EventRouter purchaseObserver = settingActivity.purchaseObserver;
                if (purchaseObserver != null) {
                    BillingViewModel billingViewModel = settingActivity.billingViewModel;
                    if (billingViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                        throw null;
                    }
                    billingViewModel.purchaseState.removeObserver(purchaseObserver);
                }
                // The Boolean value is never inspected: any emitted value makes the remove-ads
                // view visible. An unset view throws the uninitialized-property exception instead.
                View view = settingActivity.clRemoveAds;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("clRemoveAds");
                    throw null;
                }
            }
            default: {
                MainActivity mainActivity = (MainActivity) this.target;
                int unusedValue = MainActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                EventRouter purchaseObserver = mainActivity.purchaseObserver;
                if (purchaseObserver != null) {
                    BillingViewModel billingViewModel = mainActivity.billingViewModel;
                    if (billingViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                        throw null;
                    }
                    billingViewModel.purchaseState.removeObserver(purchaseObserver);
                }
                // obj is not read here either, so any emitted purchase-state value sets canCapture
                // to false.
                mainActivity.canCapture = false;
                return;
            }
        }
    }

    @Override
    public final String resolve(RequestBridge.RequestCallback requestCallback) {
        switch (this.kind) {
            case 0: {
                ((CameraSession) this.target).getClass();
                throw null;
            }
            default: {
                ((CaptureSession) this.target).getClass();
                throw null;
            }
        }
    }

    @Override
    public final Object then(AsyncResult result) {
        // A failed result yields FALSE without touching the cache. A successful one resets the
        // cache and deletes the stored file, updates experiments when possible, and yields TRUE.
        ConfigClient configClient = (ConfigClient) this.target;
        if (!result.isSuccess()) {
            return Boolean.FALSE;
        }
        ConfigCache cache = configClient.fetchedCache;
        synchronized (cache) {
            // The cache's pending result is replaced by a completed one holding null while the
            // cache is locked.
            cache.pending = AsyncResults.completed(null);
        }
        ConfigFile configFile = cache.storage;
        synchronized (configFile) {
            // The fetched config file is deleted while the file object is locked.
            configFile.context.deleteFile(configFile.fileName);
        }
        // A null snapshot is only logged; the method still returns TRUE.
        if (result.value() != null) {
            JSONArray experiments = ((ConfigSnapshot) result.value()).abtExperiments;
            if (configClient.abTesting != null) {
                try {
                    // Parse and update errors are logged separately and swallowed, so a bad
                    // experiment list never turns a successful activation into FALSE.
                    ArrayList parsedExperiments = ConfigClient.parseExperiments(experiments);
                    configClient.abTesting.updateExperiments(parsedExperiments);
                } catch (AbtException e) {
                    Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                } catch (JSONException e2) {
                    Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e2);
                }
            }
        } else {
            Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
        }
        return Boolean.TRUE;
    }
}
