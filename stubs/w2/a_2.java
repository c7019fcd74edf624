// Stand-in for the Play Billing client (BillingClientImpl) under its renamed name. It talks to no
// store: once the store's billing service is bound (see t_2) it answers from what it holds here.
// Product details: computed for the app's three subscriptions from the catalogue below. Purchases:
// none, so the purchase flow ends USER_CANCELED. Only a test may hand it purchases
// (setPurchasesForTest); it makes no key and signs nothing.
package w2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class a_2 {
    // The store's catalogue for this app as the stand-in holds it: id, title, billing period,
    // price in micros (USD), free-trial period (null: none). All are subscriptions ("subs").
    private static final String[][] CATALOGUE = {
            {"1_month", "Premium, monthly", "P1M", "2990000", null},
            {"1_year", "Premium, yearly", "P1Y", "19990000", "P1W"},
            {"1_month_trial", "Premium, monthly with a free week", "P1M", "2990000", "P1W"},
    };
    private static final d_2 USER_CANCELED = new d_2(1, "User canceled.");
    private static final d_2 ITEM_NOT_OWNED = new d_2(8, "Item not owned.");
    private static final d_2 WRONG_OFFER = new d_2(5, "Offer token does not belong to the product.");

    private static volatile List<Purchase> testPurchases = Collections.emptyList();

    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public volatile int a;
    /** Library version, sent with the bind intent. */
    public final String b = "stand-in";
    public final z_2 d;
    public final Context e;
    public t_2 g;
    /** Subscriptions supported (known once connected). */
    public boolean h;
    /** Consume supported (known once connected). */
    public boolean k;
    private final g_2 listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "billing-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    public a_2(boolean enablePendingPurchases, Context context, g_2 listener) {
        this.e = context;
        this.listener = listener;
        this.d = new z_2(context);
    }

    /** For tests only: the purchases the store reports from now on (none by default). */
    public static void setPurchasesForTest(List<Purchase> purchases) {
        testPurchases = new ArrayList<>(purchases);
    }

    /** isReady. */
    public final boolean c() {
        return a == 2 && g != null;
    }

    /** queryProductDetailsAsync: the catalogue's entries for the asked products. */
    public final void d(h_2 params, f_2 detailsListener) {
        if (!c()) {
            detailsListener.d(u_2.j, new ArrayList<>());
            return;
        }
        Callable<Void> query = () -> {
            ArrayList<ProductDetails> found = new ArrayList<>();
            for (h_2.b_2 product : params.a) {
                String json = productDetailsJson(product.a, product.b);
                if (json != null) {
                    found.add(new ProductDetails(json));
                }
            }
            mainHandler.post(() -> detailsListener.d(u_2.i, found));
            return null;
        };
        if (g(query, 30000L, () -> detailsListener.d(u_2.k, new ArrayList<>()), e()) == null) {
            detailsListener.d(f(), new ArrayList<>());
        }
    }

    /** Runs task off the caller; onTimeout runs on handler if it has not ended in time. */
    public final Future<?> g(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        try {
            Future<?> future = executor.submit(task);
            handler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, (long) (timeoutMillis * 0.95));
            return future;
        } catch (RuntimeException ex) {
            i6.i_2.f("BillingClient", "Async task throws exception: " + ex);
            return null;
        }
    }

    /** The handler callbacks go to: the caller's looper, else the main one. */
    public final Handler e() {
        return Looper.myLooper() == null ? mainHandler : new Handler(Looper.myLooper());
    }

    /** The result for a request that could not be scheduled. */
    public final d_2 f() {
        return (a == 0 || a == 3) ? u_2.j : u_2.h;
    }

    /**
     * launchBillingFlow for one product and offer. Nothing is bought here: the listener gets
     * USER_CANCELED, unless a test handed in a purchase of this product.
     */
    public final d_2 launchBillingFlow(Activity activity, ProductDetails details, String offerToken) {
        d_2 result;
        List<Purchase> bought = new ArrayList<>();
        if (!c()) {
            result = u_2.j;
        } else if (!offerToken(details.getProductId()).equals(offerToken)) {
            result = WRONG_OFFER;
        } else {
            for (Purchase purchase : testPurchases) {
                if (productIds(purchase).contains(details.getProductId())) {
                    bought.add(purchase);
                }
            }
            result = bought.isEmpty() ? USER_CANCELED : u_2.i;
        }
        mainHandler.post(() -> listener.a(result, bought.isEmpty() ? null : bought));
        return result == USER_CANCELED ? u_2.i : result;
    }

    /** The held purchases of products of the given type. */
    final List<Purchase> purchases(String productType) {
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : testPurchases) {
            for (String productId : productIds(purchase)) {
                if (inCatalogue(productId, productType)) {
                    owned.add(purchase);
                    break;
                }
            }
        }
        return owned;
    }

    /** Consumes the held purchase with this token. */
    final d_2 consume(String token) {
        List<Purchase> left = new ArrayList<>(testPurchases);
        for (Purchase purchase : testPurchases) {
            if (token.equals(purchase.getPurchaseToken())) {
                left.remove(purchase);
                testPurchases = left;
                return u_2.i;
            }
        }
        return ITEM_NOT_OWNED;
    }

    private static boolean inCatalogue(String productId, String productType) {
        for (String[] row : CATALOGUE) {
            if (row[0].equals(productId) && "subs".equals(productType)) {
                return true;
            }
        }
        return false;
    }

    private static List<String> productIds(Purchase purchase) {
        List<String> ids = new ArrayList<>();
        JSONArray array = purchase.c.optJSONArray("productIds");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.optString(i));
            }
        } else if (purchase.c.has("productId")) {
            ids.add(purchase.c.optString("productId"));
        }
        return ids;
    }

    static String offerToken(String productId) {
        return Base64.encodeToString(("offer:" + productId).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** The product-details JSON the store sends for a catalogue entry, null if none matches. */
    static String productDetailsJson(String productId, String productType) throws JSONException {
        for (String[] row : CATALOGUE) {
            if (!row[0].equals(productId) || !"subs".equals(productType)) {
                continue;
            }
            JSONArray phases = new JSONArray();
            if (row[4] != null) {
                // A free trial is a finite phase (recurrenceMode 2) priced 0 for one cycle.
                phases.put(phase(0L, row[4], 2, 1));
            }
            phases.put(phase(Long.parseLong(row[3]), row[2], 1, 0));
            JSONObject offer = new JSONObject()
                    .put("basePlanId", row[0].replace('_', '-'))
                    .put("offerIdToken", offerToken(row[0]))
                    .put("offerTags", new JSONArray())
                    .put("pricingPhases", phases);
            return new JSONObject()
                    .put("productId", row[0])
                    .put("type", "subs")
                    .put("title", row[1])
                    .put("name", row[1])
                    .put("description", row[1])
                    .put("subscriptionOfferDetails", new JSONArray().put(offer))
                    .toString();
        }
        return null;
    }

    private static JSONObject phase(long micros, String period, int recurrenceMode, int cycles) throws JSONException {
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        format.setCurrency(Currency.getInstance("USD"));
        return new JSONObject()
                .put("priceAmountMicros", micros)
                .put("priceCurrencyCode", "USD")
                .put("formattedPrice", micros == 0 ? "Free" : format.format(micros / 1_000_000.0))
                .put("billingPeriod", period)
                .put("recurrenceMode", recurrenceMode)
                .put("billingCycleCount", cycles);
    }
}
