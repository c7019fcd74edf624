/*
 * Connects to the device billing service, asks for details of three subscription products and for
 * owned subscription purchases, and hands those purchases on for signature checks and entitlement.
 * initBillingClient creates the client with this repository as its listener and calls
 * connectBillingClient. A 0 setup result in b sends the product request and calls
 * queryPurchasesAsync, which starts a background coroutine whose listener leads to
 * processPurchases. Purchase updates arrive through a, which processes, requeries or clears the
 * stored purchased flag depending on the code. The database field, prefs and LiveData fields are
 * shared with the coroutine classes that read and post to them. initBillingClient must run first,
 * since every method that reads playStoreBillingClient throws while it is still null.
 */
package app.billing;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.Purchase;
import com.zalrorio.lite.database.AppDatabase;

import kotlin.jvm.functions.Function2;

import details.ProductDetailsListener;

import i6.r_2;

import java.util.AbstractCollection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import app.ui.AppPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import v4.PurchasesListener;

import w2.m_2;
import w2.t_2;
import w2.u_2;
import w2.y_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The a, b and c overrides are the callbacks for the client: this instance is passed to the
 * client's constructor in initBillingClient and to the connection object in connectBillingClient.
 */
public final class BillingRepository implements w2.g_2, w2.b_2 {
    public static volatile BillingRepository instance;
    public static final Companion Companion = new Companion();
    public final Application application;
    /**
     * Null until initBillingClient runs; initBillingClient replaces it each time it is called,
     * including from b on a -1 result.
     */
    public w2.a_2 playStoreBillingClient;
    /**
     * Opened on first use by either supplier in the constructor; DisburseEntitlementCoroutine and
     * QueryPurchasesResult read this field directly and throw if it is still null.
     */
    public AppDatabase localCacheBillingClient;
    /**
     * Reading the value of this lazy opens the database if needed and returns the subscription
     * cache query.
     */
    public final Lazy entitlementDao;

    /**
     * Posted true by DisburseEntitlementCoroutine each time an entitlement is granted.
     */
    public final MutableLiveData<Boolean> entitlementGrantedLiveData;
    /**
     * Posted true by DisburseEntitlementCoroutine at most once, guarded by the
     * IS_APP_PURCHASE_TOAST_SHOWN preference.
     */
    public final MutableLiveData<Boolean> purchaseToastLiveData;
    /**
     * Posted true by ProcessPurchasesCoroutine when a run finds no verified purchase.
     */
    public final MutableLiveData<Boolean> purchasedFlag;

    /**
     * Refers to the same object as purchasedFlag, so observers of either name see the same posts.
     */
    public MutableLiveData purchasedFlagExposed;

    /**
     * Refers to the same object as purchaseToastLiveData.
     */
    public MutableLiveData purchaseToastExposed;
    public AppPreferences prefs;

    public BillingRepository(Application application) {
        this.application = application;
        // Preferences come from the adapter instance for the application; a null result throws
        // here instead of failing later inside a billing callback.
        AppPreferences preferences = AppPreferences.getAdapterInstance(application);
        Intrinsics.checkNotNullExpressionValue(preferences, "getAdapterInstance(application)");
        this.prefs = preferences;
        // Returns the billing cache query, opening the database through the application first if
        // no supplier has opened it yet.
        final class QueryPurchasesCacheBillingClientSupplier extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                BillingRepository repository = BillingRepository.this;
                AppDatabase localCacheBillingClient = repository.localCacheBillingClient;
                if (localCacheBillingClient == null) {
                    repository.localCacheBillingClient = AppDatabase.companion.getInstance(repository.application);
                }
                AppDatabase db = BillingRepository.this.localCacheBillingClient;
                if (db != null) {
                    return db.getSkuDetailsDao().getBillingCache();
                } else {
                    // The field was just assigned, so this throw runs only if getInstance returned
                    // null.
                    Intrinsics.throwUninitializedPropertyAccessException("localCacheBillingClient");
                    throw null;
                }
            }

            public QueryPurchasesCacheBillingClientSupplier() {
                super(0);
            }
        }
        QueryPurchasesCacheBillingClientSupplier billingCacheSupplier = new QueryPurchasesCacheBillingClientSupplier();
        LazyKt.lazy(billingCacheSupplier);
        final class CacheSubscriptionSupplier extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                BillingRepository repository = BillingRepository.this;
                boolean bl;
                if (repository.localCacheBillingClient != null) {
                    bl = true;
                } else {
                    bl = false;
                }
                if (!bl) {
                    repository.localCacheBillingClient = AppDatabase.companion.getInstance(repository.application);
                }
                AppDatabase db = BillingRepository.this.localCacheBillingClient;
                if (db != null) {
                    return db.getSkuDetailsDao().getSubscriptionCache();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("localCacheBillingClient");
                    throw null;
                }
            }

            public CacheSubscriptionSupplier() {
                super(0);
            }
        }
        CacheSubscriptionSupplier subscriptionCacheSupplier = new CacheSubscriptionSupplier();
        // Creating the lazy does not run the supplier, so no database work happens during
        // construction.
        this.entitlementDao = LazyKt.lazy(subscriptionCacheSupplier);
        this.purchasedFlag = new MutableLiveData<>();
        this.purchasedFlagExposed = purchasedFlag;
        new MutableLiveData<>();
        this.entitlementGrantedLiveData = new MutableLiveData<>();
        this.purchaseToastLiveData = new MutableLiveData<>();
        // No LiveData has a value until a coroutine posts one.
        this.purchaseToastExposed = purchaseToastLiveData;
    }

    @Override
    public final void a(w2.d_2 billingResult, List<Purchase> list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // A -1 code reconnects; 0 processes the delivered purchases, doing nothing for a null
        // list; 7 logs the message and requeries owned purchases; every other code commits
        // APP_PURCHASED as false.
        int code = billingResult.a;
        if (code != -1) {
            if (code != 0) {
                if (code != 7) {
                    AppPreferences preferences = prefs;
                    preferences.editor.putBoolean("APP_PURCHASED", false);
                    preferences.editor.commit();
                } else {
                    Log.d("BillingRepository", billingResult.b);
                    queryPurchasesAsync();
                }
            } else if (list != null) {
                // Passes true for showToast, while QueryPurchasesResult passes false; the flag
                // travels through ProcessPurchasesCoroutine to each ConsumeListener.
                processPurchases(CollectionsKt.toSet((AbstractCollection) list), true);
            }
        } else {
            connectBillingClient();
        }
    }

    @Override
    public final void b(w2.d_2 billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // A -1 code rebuilds the client; 0 requests product details and owned purchases; any other
        // code only logs the message and the code.
        int code = billingResult.a;
        if (code != -1) {
            String message;
            if (code != 0) {
                StringBuilder msg;
                if (code != 3) {
                    Log.d("BillingRepository", billingResult.b);
                    msg = new StringBuilder();
                } else {
                    Log.d("BillingRepository", billingResult.b);
                    msg = new StringBuilder();
                }
                // Both non-zero branches log the result's message and then the bare code, so a
                // code of 3 logs "3".
                message = msg.append("").append(billingResult.a).toString();
            } else {
                // Three subscription ids, all of type "subs", are built one by one and sent in a
                // single details request whose response goes to ProductDetailsListener.
                w2.h_2.b_2[] products = new w2.h_2.b_2[3];
                w2.h_2.b_2.a_2 monthly = new w2.h_2.b_2.a_2();
                monthly.a = "1_month";
                monthly.b = "subs";
                products[0] = monthly.a();
                w2.h_2.b_2.a_2 yearly = new w2.h_2.b_2.a_2();
                yearly.a = "1_year";
                yearly.b = "subs";
                products[1] = yearly.a();
                w2.h_2.b_2.a_2 monthlyTrial = new w2.h_2.b_2.a_2();
                monthlyTrial.a = "1_month_trial";
                monthlyTrial.b = "subs";
                products[2] = monthlyTrial.a();
                List list = CollectionsKt.listOf(products);
                w2.h_2.a_2 paramsBuilder = new w2.h_2.a_2();
                paramsBuilder.a(list);
                w2.a_2 client = this.playStoreBillingClient;
                if (client == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playStoreBillingClient");
                    throw null;
                }
                client.d(new w2.h_2(paramsBuilder), new ProductDetailsListener(this));
                // Owned purchases are requeried right away, without waiting for the product
                // details response.
                queryPurchasesAsync();
                message = "billing setup finished OK";
            }
            Log.d("BillingRepository", message);
        } else {
            // initBillingClient discards the current client, creates a new one and connects it
            // again.
            initBillingClient();
        }
    }

    public final void connectBillingClient() {
        // Does nothing when the client already reports itself ready; otherwise starts a connection
        // inline and, unless the bind succeeds, reports the chosen result straight to b.
        w2.a_2 client = this.playStoreBillingClient;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playStoreBillingClient");
            throw null;
        }
        if (!client.c()) {
            w2.a_2 billingClient = this.playStoreBillingClient;
            if (billingClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playStoreBillingClient");
                throw null;
            }
            // Starts the connection with this repository as the state listener.
            w2.d_2 result;
            if (billingClient.c()) {
                i6.i_2.e("BillingClient", "Service connection is valid. No need to re-initialize.");
                result = u_2.i;
            } else if (billingClient.a == 1) {
                i6.i_2.f("BillingClient", "Client is already in the process of connecting to billing service.");
                result = u_2.d;
            } else if (billingClient.a == 3) {
                i6.i_2.f("BillingClient",
                        "Client was already closed and can't be reused. Please create another instance.");
                result = u_2.j;
            } else {
                // Setting state 1 before binding makes a second call during this bind take the
                // in-progress branch above.
                billingClient.a = 1;
                w2.z_2 broadcastManager = billingClient.d;
                IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
                y_2 receiver = (y_2) broadcastManager.c;
                Context context = (Context) broadcastManager.b;
                // The receiver flag stops the update receiver being registered again when connect
                // runs more than once.
                if (!receiver.b) {
                    context.registerReceiver((y_2) receiver.c.c, filter);
                    receiver.b = true;
                }
                i6.i_2.e("BillingClient", "Starting in-app billing setup.");
                // The connection object is built with this repository, so the bind can report back
                // through its callbacks.
                billingClient.g = new t_2(billingClient, this);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                // Only the first resolved service is tried, and only when its package is
                // com.android.vending and it has a class name.
                List<ResolveInfo> list = billingClient.e.getPackageManager().queryIntentServices(intent, 0);
                if (list != null && !list.isEmpty()) {
                    ServiceInfo serviceInfo = list.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String name = serviceInfo.name;
                        String message;
                        if ("com.android.vending".equals(packageName) && name != null) {
                            ComponentName component = new ComponentName(packageName, name);
                            Intent explicitIntent = new Intent(intent);
                            explicitIntent.setComponent(component);
                            explicitIntent.putExtra("playBillingLibraryVersion", billingClient.b);
                            // A successful bind returns without calling b.
                            if (billingClient.e.bindService(explicitIntent, billingClient.g, 1)) {
                                i6.i_2.e("BillingClient", "Service was bonded successfully.");
                                return;
                            }
                            message = "Connection to Billing service is blocked.";
                        } else {
                            message = "The device doesn't have valid Play Store.";
                        }
                        i6.i_2.f("BillingClient", message);
                    }
                }
                // Any failure to find or bind the service resets the state to 0, so a later call
                // again reaches the bind branch instead of the in-progress one.
                billingClient.a = 0;
                i6.i_2.e("BillingClient", "Billing service unavailable on device.");
                result = u_2.c;
            }
            // The result picked by any branch above is reported through the same setup callback.
            b(result);
            return;
        }
    }

    public final Job processPurchases(Set purchases, boolean showToast) {
        // The coroutine runs on the IO dispatcher in a new scope with its own parentless Job, so
        // cancelling a caller does not cancel it; the returned Job is the only handle to the work.
        return BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProcessPurchasesCoroutine(purchases, this, showToast, null));
    }

    public final void queryPurchasesAsync() {
        // A new set for each call, filled with the query results before processing.
        final HashSet purchases = new HashSet<>();
        w2.a_2 client = this.playStoreBillingClient;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playStoreBillingClient");
            throw null;
        }
        w2.d_2 result;
        // Support is judged from client state: not ready gives u_2.j, ready with field h set gives
        // u_2.i, otherwise u_2.l; only a code of 0 counts as supported.
        if (!client.c()) {
            result = u_2.j;
        } else if (client.h) {
            result = u_2.i;
        } else {
            result = u_2.l;
        }
        Intrinsics.checkNotNullExpressionValue(result, "playStoreBillingClient.i\u2026eatureType.SUBSCRIPTIONS)");
        boolean subscriptionsSupported = false;
        int code = result.a;
        if (code != -1) {
            if (code != 0) {
                Log.w("BillingRepository",
                        androidx.activity.LibraryHelpers.g("isSubscriptionSupported() error: ").append(result.b).toString());
            } else {
                subscriptionsSupported = true;
            }
        } else {
            // On a -1 code the client reconnects and the query is skipped for this call.
            connectBillingClient();
        }
        if (subscriptionsSupported) {
            @DebugMetadata(c = "com.zalrorio.lite.newpurchase.BillingRepository$queryPurchasesAsync$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
            final class QueryPurchasesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
                @Override
                public final Object invokeSuspend(Object o) {
                    ResultKt.throwOnFailure(o);
                    BillingRepository repository = BillingRepository.this;
                    w2.a_2 billingClient = repository.playStoreBillingClient;
                    if (billingClient == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("playStoreBillingClient");
                        throw null;
                    }
                    HashSet<Purchase> set = purchases;
                    // The listener receives the shared set together with this repository.
                    PurchasesListener listener = new PurchasesListener(set, repository);
                    w2.d_2 purchasesResult;
                    // When the client is not ready, or the type string is empty, the listener is
                    // called at once with u_2.j or u_2.e and i6.b_2.f as the list.
                    if (!billingClient.c()) {
                        purchasesResult = u_2.j;
                        r_2 ignored = i6.t_2.b;
                        listener.a(purchasesResult, i6.b_2.f);
                    } else if (TextUtils.isEmpty("subs")) {
                        i6.i_2.f("BillingClient", "Please provide a valid product type.");
                        purchasesResult = u_2.e;
                        r_2 ignored = i6.t_2.b;
                        listener.a(purchasesResult, i6.b_2.f);
                    } else if (billingClient.g(new w2.p_2(billingClient, "subs", listener), 30000L, new m_2(0, listener), billingClient.e()) == null) {
                        purchasesResult = billingClient.f();
                        r_2 ignored = i6.t_2.b;
                        listener.a(purchasesResult, i6.b_2.f);
                    }
                    return Unit.INSTANCE;
                }

                public QueryPurchasesCoroutine(HashSet<Purchase> hashSet, Continuation<? super QueryPurchasesCoroutine> continuation) {
                    super(2, (Continuation) continuation);
                }

                @Override
                public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                    // A new instance reuses the captured purchases set, so every copy fills the
                    // same set.
                    return (Continuation) new QueryPurchasesCoroutine(purchases, (Continuation) continuation);
                }

                @Override
                public final Object invoke(Object scope, Object continuation) {
                    // invoke runs the body at once on the current thread and always returns Unit.
                    QueryPurchasesCoroutine coroutine = (QueryPurchasesCoroutine) (Object) create(scope, (Continuation) continuation);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            }
            // Launched the same way as processPurchases: new parentless Job, IO dispatcher,
            // default start.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QueryPurchasesCoroutine(purchases, null));
        }
    }

    public final void initBillingClient() {
        // Replaces any existing client with a new one using the application context and this
        // listener, then connects; a null context throws IllegalArgumentException.
        Context applicationContext = this.application.getApplicationContext();
        if (applicationContext != null) {
            this.playStoreBillingClient = new w2.a_2(true, applicationContext, this);
            connectBillingClient();
            return;
        }
        throw new IllegalArgumentException("Please provide a valid Context.");
    }

    @Override
    public final void c() {
        // Disconnection is only logged; this class reconnects only when a later result code is -1.
        Log.d("BillingRepository", "onBillingServiceDisconnected");
    }

    public static final class Companion {
    }
}
