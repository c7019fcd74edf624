/*
 * Builds the monthly trial's price label on the purchase screen from a list of product infos. For
 * each product whose id matches the trial id, it parses the stored JSON into ProductDetails with
 * Gson and walks the pricing phases of the first subscription offer. A zero-priced phase of type 2
 * sets the start-trial text and adds a lead-in string. A phase of type 1 adds its formatted price
 * and a trailing string. The assembled text then replaces the oneMonthPrice label.
 */
package app.ui.actions;

import android.os.Build;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalrorio.lite.R;
import com.zalrorio.lite.ui.PurchaseActivity;

import app.billing.ProductInfo;
import app.billing.model.PricingPhase;
import app.billing.model.ProductDetails;
import app.billing.model.SubscriptionOfferDetails;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument Kotlin function that takes the product list; invoke returns Unit when it completes.
 */
public final class PurchasePriceLoader extends Lambda implements Function1 {

    public final PurchaseActivity activity;

    public PurchasePriceLoader(PurchaseActivity purchaseActivity) {
        super(1);
        this.activity = purchaseActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object list) {
        // The cast is unchecked: an argument that is not a List throws here, and elements that are
        // not ProductInfo fail at the cast inside the loop.
        List<? extends ProductInfo> it = (List) list;
        PurchaseActivity purchaseActivity = this.activity;
        // Both sides of this check do the same work; API level 26 and above only reaches the
        // activity through a second local.
        if (Build.VERSION.SDK_INT >= 26) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            PurchaseActivity purchaseActivity2 = purchaseActivity;
            Iterator<? extends ProductInfo> it2 = it.iterator();
            while (it2.hasNext()) {
                ProductInfo productInfo = (ProductInfo) it2.next();
                // Only products with this exact id change the UI. If several match, each one
                // overwrites the label, so the last match wins.
                if (productInfo.productId.equals("1_month_trial")) {
                    // Each matching product gets a fresh builder, so text never carries over from
                    // one product to the next.
                    StringBuilder priceStr = new StringBuilder();
                    // Gson fills ProductDetails from productDetailsJson. Malformed JSON throws
                    // inside fromJson, and a null result fails the check on the next line.
                    Object objJ = new Gson().fromJson(productInfo.productDetailsJson, ProductDetails.class);
                    Intrinsics.checkNotNullExpressionValue(objJ, "Gson().fromJson(\n       …ava\n                    )");
                    ProductDetails productDetails = (ProductDetails) objJ;
                    // When there are no offer details, the builder stays empty and the label is
                    // set to an empty string.
                    if (productDetails.getSubscriptionOfferDetails() != null) {
                        ArrayList<SubscriptionOfferDetails> subscriptionOfferDetails = productDetails.getSubscriptionOfferDetails();
                        Intrinsics.checkNotNull(subscriptionOfferDetails);
                        // Only the first offer is read, and an empty offer list makes get(0) throw
                        // IndexOutOfBoundsException.
                        SubscriptionOfferDetails subscriptionOfferDetails2 = subscriptionOfferDetails.get(0);
                        Intrinsics.checkNotNullExpressionValue(subscriptionOfferDetails2, "productDetails.subscriptionOfferDetails!![0]");
                        SubscriptionOfferDetails subscriptionOfferDetails3 = subscriptionOfferDetails2;
                        int size = subscriptionOfferDetails3.getPricingPhases().size();
                        // Phases are appended in list order. For a zero-priced type-2 phase
                        // followed by a type-1 phase, the label is the before_price text, a space,
                        // the formatted price, a space, then the after_price text.
                        for (int i = 0; i < size; i++) {
                            PricingPhase pricingPhase = subscriptionOfferDetails3.getPricingPhases().get(i);
                            Intrinsics.checkNotNullExpressionValue(pricingPhase, "subscriptionOfferDetails.pricingPhases[k]");
                            PricingPhase pricingPhase2 = pricingPhase;
                            // A type-2 phase contributes only when its amount is 0. With a nonzero
                            // amount it adds nothing, and phase types other than 1 and 2 are
                            // ignored.
                            if (pricingPhase2.getPhaseType() == 2) {
                                if (pricingPhase2.getPriceAmount() == 0) {
                                    // The start-trial text is set as soon as such a phase is seen,
                                    // before the price label. It throws if that view is not bound
                                    // yet.
                                    TextView textView = purchaseActivity2.startFreeTrialText;
                                    if (textView == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("tvStartFreeTrial");
                                        throw null;
                                    }
                                    textView.setText(purchaseActivity2.getString(R.string.start_free_trial));
                                    priceStr.append(purchaseActivity2.getString(R.string.before_price));
                                }
                            } else if (pricingPhase2.getPhaseType() == 1) {
                                // A null formattedPrice throws instead of putting "null" into the
                                // label.
                                String formattedPrice = pricingPhase2.formattedPrice;
                                if (formattedPrice == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("formattedPrice");
                                    throw null;
                                }
                                priceStr.append(' ' + formattedPrice + ' ' + purchaseActivity2.getString(R.string.after_price));
                            }
                        }
                    }
                    // Set once per matching product, after the phase loop, with whatever the
                    // builder holds.
                    TextView textView2 = purchaseActivity2.oneMonthPrice;
                    if (textView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvPrice");
                        throw null;
                    }
                    textView2.setText(priceStr.toString());
                }
            }
        } else {
            // Same steps as the branch above, reading the views directly from the activity.
            Intrinsics.checkNotNullExpressionValue(it, "it");
            Iterator<? extends ProductInfo> it3 = it.iterator();
            while (it3.hasNext()) {
                ProductInfo productInfo2 = (ProductInfo) it3.next();
                if (productInfo2.productId.equals("1_month_trial")) {
                    StringBuilder priceStr2 = new StringBuilder();
                    Object objJ2 = new Gson().fromJson(productInfo2.productDetailsJson, ProductDetails.class);
                    Intrinsics.checkNotNullExpressionValue(objJ2, "Gson().fromJson(\n       …ava\n                    )");
                    ProductDetails productDetails2 = (ProductDetails) objJ2;
                    if (productDetails2.getSubscriptionOfferDetails() != null) {
                        ArrayList<SubscriptionOfferDetails> subscriptionOfferDetails4 = productDetails2.getSubscriptionOfferDetails();
                        Intrinsics.checkNotNull(subscriptionOfferDetails4);
                        SubscriptionOfferDetails subscriptionOfferDetails5 = subscriptionOfferDetails4.get(0);
                        Intrinsics.checkNotNullExpressionValue(subscriptionOfferDetails5, "productDetails.subscriptionOfferDetails!![0]");
                        SubscriptionOfferDetails subscriptionOfferDetails6 = subscriptionOfferDetails5;
                        int size2 = subscriptionOfferDetails6.getPricingPhases().size();
                        for (int i2 = 0; i2 < size2; i2++) {
                            PricingPhase pricingPhase3 = subscriptionOfferDetails6.getPricingPhases().get(i2);
                            Intrinsics.checkNotNullExpressionValue(pricingPhase3, "subscriptionOfferDetails.pricingPhases[k]");
                            PricingPhase pricingPhase4 = pricingPhase3;
                            if (pricingPhase4.getPhaseType() == 2) {
                                if (pricingPhase4.getPriceAmount() == 0) {
                                    TextView textView3 = purchaseActivity.startFreeTrialText;
                                    if (textView3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("tvStartFreeTrial");
                                        throw null;
                                    }
                                    textView3.setText(purchaseActivity.getString(R.string.start_free_trial));
                                    priceStr2.append(purchaseActivity.getString(R.string.before_price));
                                }
                            } else if (pricingPhase4.getPhaseType() == 1) {
                                String formattedPrice2 = pricingPhase4.formattedPrice;
                                if (formattedPrice2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("formattedPrice");
                                    throw null;
                                }
                                priceStr2.append(' ' + formattedPrice2 + ' ' + purchaseActivity.getString(R.string.after_price));
                            }
                        }
                    }
                    TextView textView4 = purchaseActivity.oneMonthPrice;
                    if (textView4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvPrice");
                        throw null;
                    }
                    textView4.setText(priceStr2.toString());
                }
            }
        }
        // Returned only when every matching product was handled without an exception.
        return Unit.INSTANCE;
    }

}
