/*
 * Builds, styles and shows the app's modal dialogs: a reusable loader, delete and exit
 * confirmations, a subscription offer, a rating prompt, a rename box, a signature pad and an
 * add-text editor, plus a colour-swatch styler and a store-page opener. Most show methods inflate
 * a layout, hand its views and the new dialog to small listener objects, give the window a
 * transparent background and then show the dialog. The listeners do the real work when tapped. The
 * rename, purchase, signature and add-text dialogs read the activity field and do nothing while it
 * is null; the other methods take their activity or context as an argument. The loader lives in
 * loadingDialog and is shared by showLoader and hideLoader. The signature and add-text dialogs
 * both store themselves in exitDialog, so opening one replaces the reference to the other.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.zalrorio.lite.R;

import callbacks.DeleteListener;
import kotlin.jvm.internal.Intrinsics;
import app.billing.ProductInfo;
import app.ui.actions.ClickHandler;
import r0.ThemeProvider;
import app.billing.model.PricingPhase;
import app.billing.model.ProductDetails;
import app.billing.model.SubscriptionOfferDetails;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The delete, exit, swatch-styling and store-page helpers are static and need no instance; every
 * other dialog needs an instance.
 */
public final class DialogUtils {
    /**
     * showPurchaseDialog, showRenameDialog, showSignatureDialog and showAddTextDialog return
     * without showing anything while this is null. showRateDialog and showLoader use their own
     * parameter instead.
     */
    public Activity activity;
    /**
     * Hex colour string that showAddTextDialog resets to opaque black at the start of each
     * add-text dialog.
     */
    public String backgroundColor;
    /**
     * Hex colour with alpha 00, which is fully transparent. showAddTextDialog resets it to this
     * value at the start of each add-text dialog.
     */
    public String overlayColor;

    /**
     * Created lazily by the first showLoader call that has a non-null activity, then reused.
     * hideLoader only dismisses it, so later calls reshow the dialog built for that first
     * activity.
     */
    public Dialog loadingDialog;

    public ProgressBar progressBar;
    public TextView messageText;
    public TextView titleText;
    public TextView subtitleText;
    /**
     * Replaced on every showPurchaseDialog call. The previous dialog object is simply no longer
     * referenced here.
     */
    public androidx.appcompat.app.AlertDialog purchaseDialog;
    public Dialog deleteDialog;
    public Dialog rateDialog;
    /**
     * Holds whichever signature or add-text dialog was opened last. Listeners that receive this
     * instance reach the dialog through it.
     */
    public Dialog exitDialog;
    public int flag;

    /**
     * Initializes the utility with the given activity and sets default colors.
     *
     * @param activity The currently active activity.
     */
    public DialogUtils(Activity activity) {
        // A null activity is accepted here. The instance show methods check for it later and skip
        // showing.
        this.activity = activity;
        // Same starting colours that showAddTextDialog restores before each add-text dialog.
        this.backgroundColor = "#000000";
        this.overlayColor = "#00000000";
    }

    /**
     * Opens the Google Play Store page for a specific app.
     *
     * @param fragment    The activity from which the intent is launched.
     * @param packageName The package name of the app to be opened.
     */
    public static void openPlayStore(androidx.fragment.app.FragmentActivity fragment, String packageName) {
        // ACTION_VIEW on the store URL lets the system choose a handler, such as a store app or a
        // browser. When none exists, the exception is swallowed and the user sees nothing.
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            // No activity can open the Play Store link
        }
    }

    /**
     * Hides the loading dialog if it exists and is currently visible.
     */
    public final void hideLoader() {
        // The field stays null until showLoader has created the dialog, so calling this before any
        // showLoader is a no-op.
        Dialog dialog = this.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            // Only dismisses the dialog. Keeping the object lets the next showLoader reshow it
            // without rebuilding the window.
            dialog.dismiss();
        }
    }

    /**
     * Displays the loading dialog.
     * If the dialog is already initialized, it is shown again when it is hidden and the activity is usable.
     *
     * @param activity The activity context in which to show the dialog.
     */
    public final void showLoader(Activity activity) {
        // Reuse branch: reshows the existing dialog. The activity passed here is used only for the
        // liveness check; the dialog stays bound to the activity it was built with.
        Dialog loader = this.loadingDialog;
        if (loader != null) {
            // Skips show() on a finishing or destroyed activity, because showing a dialog there
            // fails with a bad window token. It also skips a dialog that is already visible.
            if (!loader.isShowing() && activity != null && (!activity.isFinishing() && !activity.isDestroyed())) {
                loader.show();
            }
        } else if (activity != null) {
            this.loadingDialog = new Dialog(activity);
            Dialog dialog = this.loadingDialog;
            // Must come before setContentView. The platform rejects requestWindowFeature once
            // content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog = this.loadingDialog;
            Intrinsics.checkNotNull(dialog);
            // Back presses and outside taps cannot close the loader; only hideLoader can.
            dialog.setCancelable(false);
            dialog = this.loadingDialog;
            Intrinsics.checkNotNull(dialog);
            dialog.setContentView(R.layout.dialog_loader);
            dialog = this.loadingDialog;
            Intrinsics.checkNotNull(dialog);
            Window window = dialog.getWindow();
            if (window != null) {
                // Colour 0 is fully transparent, so only the shapes drawn by dialog_loader are
                // visible, with no default window frame.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            dialog = this.loadingDialog;
            Intrinsics.checkNotNull(dialog);
            dialog.show();

            dialog = this.loadingDialog;
            Intrinsics.checkNotNull(dialog);
            window = dialog.getWindow();
            if (window != null) {
                // Applied after show(), once the window is live, so the loader shrinks to its
                // content instead of keeping the default dialog width.
                window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * Applies styling to a UI card view (background color and stroke).
     *
     * @param view       The card view being styled.
     * @param colorStr   The hex string for fill color.
     * @param context    The context to retrieve resources.
     * @param isSelected  If true, applies a gray stroke; otherwise applies the fill color.
     */
    public static void applyCardStyle(View view, String colorStr, Context context, boolean isSelected) {
        Object obj = ThemeProvider.lock;
        // round_color_bg is loaded fresh for each call and then mutated below, so recolouring one
        // swatch never changes another.
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.round_color_bg);
        // Each swatch gets its own copy; the loaded drawables share one state otherwise.
        if (drawable != null) drawable = drawable.mutate();

        // Debug log of the drawable's runtime class name, or "null" when no drawable was loaded.
        Log.d("DialogUtils", androidx.activity.LibraryHelpers.g("drawable class is ")
                .append(drawable != null ? drawable.getClass().getSimpleName() : null)
                .toString());

        // Only a GradientDrawable is recoloured. Any other drawable type is set as the background
        // unchanged, without the fill or the stroke.
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(Color.parseColor(colorStr));
            if (isSelected) {
                Intrinsics.checkNotNullParameter(context, "context");
                ((GradientDrawable) drawable).setStroke((int) (context.getResources().getDisplayMetrics().density * 3.0f), Color.parseColor("#949090"));
            } else {
                Intrinsics.checkNotNullParameter(context, "context");
                ((GradientDrawable) drawable).setStroke((int) (context.getResources().getDisplayMetrics().density * 3.0f), Color.parseColor(colorStr));
            }
        }
        // If no drawable could be loaded this passes null, which removes the view's background.
        view.setBackground(drawable);
    }

    /**
     * Displays the "Delete" confirmation dialog.
     * Uses a simple dialog layout to ask for confirmation before deleting.
     */
    public static void showDeleteDialog(Activity activity, String str, DeleteListener deleteListener) {
        Activity activity2 = activity;
        // With a null activity nothing is shown, and the delete listener is never called.
        if (activity2 != null) {
            // Inflated with no parent. The view becomes the dialog's content through setView
            // below.
            View inflate = LayoutInflater.from(activity2).inflate(R.layout.dialog_delete_crop_img, null, false);
            AppCompatTextView titleView = inflate.findViewById(R.id.tv_title);
            AppCompatTextView deleteView = inflate.findViewById(R.id.tv_delete);
            AppCompatTextView cancelView = inflate.findViewById(R.id.tv_cancel);
            // The caller supplies the whole prompt text. No string resource is used here.
            titleView.setText(str);

            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity2);
            builder.setView(inflate);
            androidx.appcompat.app.AlertDialog create = builder.create();

            // Delete and cancel are wired only after create(), because both listeners need the
            // dialog instance in order to act on it.
            deleteView.setOnClickListener(new DeleteConfirmClickListener(deleteListener, create, 1));
            cancelView.setOnClickListener(new DismissDialogListener(create, 0));
            ColorDrawable colorDrawable = new ColorDrawable(0);
            // A transparent background inset by 20 px on each side leaves a margin between the
            // screen edge and the card-style layout.
            InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 20);
            Window window = create.getWindow();
            // Throws if the dialog has no window. AlertDialog.create() normally provides one, so
            // the check guards the background call below.
            Intrinsics.checkNotNull(window);
            window.setBackgroundDrawable(insetDrawable);
            create.show();
        }
    }

    /**
     * Displays the exit dialog with options to confirm or cancel.
     * Handles user interaction through callback.
     */
    public static void showExitDialog(Activity activity, Callbacks callbacks) {
        Activity activity2 = activity;
        // With a null activity nothing is shown and no callback method is called.
        if (activity2 != null) {
            View inflate = LayoutInflater.from(activity2).inflate(R.layout.filter_exit, null, false);
            AppCompatTextView okView = inflate.findViewById(R.id.btn_ok);
            AppCompatTextView cancelView = inflate.findViewById(R.id.btn_cancel);

            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity2);
            builder.setView(inflate);
            // Typed as a plain Dialog because the listeners below need only dismiss-level access.
            Dialog create = builder.create();

            // The callbacks object goes only to the OK listener. Callbacks.onExit falls back to
            // onConfirm unless a subclass overrides it.
            okView.setOnClickListener(new ExitConfirmClickListener(1, create, callbacks));
            // Cancel only gets the dialog, so no callback method is reached from this button.
            cancelView.setOnClickListener(new CancelClickListener(4, create));
            ColorDrawable colorDrawable = new ColorDrawable(0);
            // Same 20 px transparent inset used by the delete, purchase and signature dialogs.
            InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 20);
            Window window = create.getWindow();
            Intrinsics.checkNotNull(window);
            window.setBackgroundDrawable(insetDrawable);
            create.show();
        }
    }

    /**
     * Shows the Purchase Dialog to present subscription options.
     *
     * @param products        List of product info used to populate pricing dynamically.
     * @param listener        Callback to handle subscription purchase actions.
     */
    public final void showPurchaseDialog(List<ProductInfo> products, Callbacks listener) {
        Activity activity = this.activity;
        // With a null activity the dialog is not built and purchaseDialog keeps its previous
        // value.
        if (activity != null) {
            View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_purchase, null, false);
            TextView findViewById = inflate.findViewById(R.id.btn_purchase);
            AppCompatImageView closeView = inflate.findViewById(R.id.iv_close);

            ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.cl_monthly);
            ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate.findViewById(R.id.cl_yearly);
            TextView privacyView = inflate.findViewById(R.id.tv_privacy_policy);
            TextView textView = (TextView) inflate.findViewById(R.id.tv_trial);
            TextView textView2 = (TextView) inflate.findViewById(R.id.tv_price_monthly);
            TextView textView3 = (TextView) inflate.findViewById(R.id.tv_price_yearly);
            TextView textView4 = (TextView) inflate.findViewById(R.id.tv_price_month_per_year);

            ((TextView) inflate.findViewById(R.id.label_no_ad)).setText(androidx.activity.LibraryHelpers.g("• ").append(activity.getString(R.string.no_ads)).toString());
            ((TextView) inflate.findViewById(R.id.label_compress_image)).setText(androidx.activity.LibraryHelpers.g("• ").append(activity.getString(R.string.compress_image)).toString());
            ((TextView) inflate.findViewById(R.id.label_no_watermark)).setText(androidx.activity.LibraryHelpers.g("• ").append(activity.getString(R.string.no_watermark)).toString());
            ((TextView) inflate.findViewById(R.id.label_unlimited_scan)).setText(androidx.activity.LibraryHelpers.g("• ").append(activity.getString(R.string.unlimited_scan)).toString());
            ((TextView) inflate.findViewById(R.id.label_add_signature)).setText(androidx.activity.LibraryHelpers.g("• ").append(activity.getString(R.string.add_signature)).toString());
            ((TextView) inflate.findViewById(R.id.label_add_text)).setText(androidx.activity.LibraryHelpers.g("• ").append(activity.getString(R.string.add_text)).toString());

            // A null list leaves the price and trial views with whatever the layout sets, but the
            // dialog is still built and shown.
            if (products != null) {
                // Only the ids "1_month" and "1_year" are used; any other product is skipped. With
                // duplicate ids, the later entry's text overwrites the earlier one.
                for (ProductInfo productInfo : products) {
                    if (productInfo.productId.equals("1_month")) {
                        // Each product carries its details as a JSON string, parsed here with
                        // Gson. Malformed JSON throws, and a null result fails the non-null check
                        // on the next line.
                        Object fromJson = new Gson().fromJson(productInfo.productDetailsJson, ProductDetails.class);
                        Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(\n       \u2026ava\n                    )");
                        ProductDetails productDetails = (ProductDetails) fromJson;
                        if (productDetails.getSubscriptionOfferDetails() != null) {
                            ArrayList<SubscriptionOfferDetails> subscriptionOfferDetails = productDetails.getSubscriptionOfferDetails();
                            Intrinsics.checkNotNull(subscriptionOfferDetails);
                            // Only the first offer is read. The list is assumed to hold at least
                            // one entry.
                            SubscriptionOfferDetails subscriptionOfferDetails2 = subscriptionOfferDetails.get(0);
                            Intrinsics.checkNotNullExpressionValue(subscriptionOfferDetails2, "productDetails.subscriptionOfferDetails!![0]");
                            SubscriptionOfferDetails subscriptionOfferDetails3 = subscriptionOfferDetails2;
                            int length = subscriptionOfferDetails3.getPricingPhases().size();
                            for (int k = 0; k < length; k++) {
                                PricingPhase pricingPhase = subscriptionOfferDetails3.getPricingPhases().get(k);
                                Intrinsics.checkNotNullExpressionValue(pricingPhase, "subscriptionOfferDetails.pricingPhases[k]");
                                PricingPhase pricingPhase2 = pricingPhase;
                                // Only phases of type 1 set the monthly price. If several match,
                                // the last one's text stays in the view.
                                if (pricingPhase2.getPhaseType() == 1) {
                                    String str = pricingPhase2.formattedPrice;
                                    if (str == null) {
                                        // A missing formatted price throws here, so the dialog is
                                        // never shown.
                                        Intrinsics.throwUninitializedPropertyAccessException("formattedPrice");
                                        throw null;
                                    } else {
                                        textView2.setText(str);
                                    }
                                }
                            }
                        }
                    } else if (productInfo.productId.equals("1_year")) {
                        // Collects the yearly line across all phases. An optional trial prefix is
                        // added first, followed by the price, and the result goes to the trial
                        // view.
                        StringBuilder stringBuilder = new StringBuilder();
                        Object fromJson = new Gson().fromJson(productInfo.productDetailsJson, ProductDetails.class);
                        Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(\n       \u2026ava\n                    )");
                        ProductDetails productDetails2 = (ProductDetails) fromJson;

                        if (productDetails2.getSubscriptionOfferDetails() != null) {
                            ArrayList<SubscriptionOfferDetails> subscriptionOfferDetails = productDetails2.getSubscriptionOfferDetails();
                            Intrinsics.checkNotNull(subscriptionOfferDetails);
                            SubscriptionOfferDetails subscriptionOfferDetails2 = subscriptionOfferDetails.get(0);
                            Intrinsics.checkNotNullExpressionValue(subscriptionOfferDetails2, "productDetails.subscriptionOfferDetails!![0]");
                            SubscriptionOfferDetails subscriptionOfferDetails3 = subscriptionOfferDetails2;

                            int length = subscriptionOfferDetails3.getPricingPhases().size();
                            for (int k = 0; k < length; k++) {
                                PricingPhase pricingPhase = subscriptionOfferDetails3.getPricingPhases().get(k);
                                Intrinsics.checkNotNullExpressionValue(pricingPhase, "subscriptionOfferDetails.pricingPhases[k]");
                                PricingPhase pricingPhase2 = pricingPhase;
                                if (pricingPhase2.getPhaseType() == 2) {
                                    // Only a type-2 phase that costs zero adds the fixed trial
                                    // text. A paid type-2 phase adds nothing.
                                    if (pricingPhase2.getPriceAmount() == 0L) {
                                        stringBuilder.append("7 days free trial, then ");
                                    }
                                } else if (pricingPhase2.getPhaseType() == 1) {
                                    // Worked example: with only a type-1 phase formatted as
                                    // "9.99", the trial view shows " 9.99 / year" and the yearly
                                    // price view shows "9.99".
                                    StringBuilder priceBuilder = new StringBuilder().append(' ');
                                    String str = pricingPhase2.formattedPrice;
                                    if (str == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("formattedPrice");
                                        throw null;
                                    }
                                    stringBuilder.append(priceBuilder.append(str).append(" / year").toString());
                                    StringBuilder yearlyPriceBuilder = new StringBuilder().append("");
                                    String str2 = pricingPhase2.formattedPrice;
                                    if (str2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("formattedPrice");
                                        throw null;
                                    }
                                    // The yearly price view gets the bare formatted price, without
                                    // the " / year" suffix.
                                    textView3.setText(yearlyPriceBuilder.append(str2).toString());
                                    // The trial view is refreshed at each type-1 phase with
                                    // everything appended so far.
                                    textView.setText(stringBuilder);
                                }
                            }
                        }
                    }
                }
            }
            // Stays null unless purchaseDialog exists. The check below then throws rather than
            // styling a missing window.
            Window window = null;
            androidx.appcompat.app.AlertDialog.Builder a21 = new androidx.appcompat.app.AlertDialog.Builder(activity);
            a21.setView(inflate);
            // A new dialog on every call. Listeners handed this instance reach it through the
            // field.
            this.purchaseDialog = a21.create();
            privacyView.setOnClickListener(new ClickHandler(activity, 3));
            // The purchase button's listener gets the monthly option view, the caller's callbacks
            // and this instance.
            findViewById.setOnClickListener(new DialogActionListener(constraintLayout, activity, listener, this));
            // The monthly and yearly options get mirrored listeners. Each receives its own layout
            // first and the other option's layout, plus both price views in swapped order.
            constraintLayout.setOnClickListener(new PurchaseOptionHideListener(textView, constraintLayout, activity, constraintLayout2, textView2, textView3));
            constraintLayout2.setOnClickListener(new PurchaseOptionShowListener(textView, constraintLayout2, activity, constraintLayout, textView3, textView2));
            // The close listener receives this instance rather than the dialog itself.
            closeView.setOnClickListener(new FeedbackOrCloseListener(4, this));
            ColorDrawable colorDrawable = new ColorDrawable(0);
            InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 20);
            Dialog dialog = this.purchaseDialog;
            if (dialog != null) {
                window = dialog.getWindow();
            }
            Intrinsics.checkNotNull(window);
            window.setBackgroundDrawable(insetDrawable);
            Dialog shownDialog = this.purchaseDialog;
            if (shownDialog != null) {
                shownDialog.show();
            }
        }
    }

    /**
     * Displays the rating dialog to collect user feedback.
     *
     * @param context        The activity showing the dialog.
     * @param appPreferences App preferences handed to the send button handler.
     */
    public final void showRateDialog(androidx.fragment.app.FragmentActivity context, AppPreferences appPreferences) {
        // Throws at once when context is null. Unlike most instance methods here, it does not read
        // the activity field.
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated through the activity's own inflater with no parent; setView below attaches it.
        View inflate = context.getLayoutInflater().inflate(R.layout.dialog_lib_rate, null);
        androidx.appcompat.app.AlertDialog.Builder a21 = new androidx.appcompat.app.AlertDialog.Builder(context);
        a21.setView(inflate);
        androidx.appcompat.app.AlertDialog a22 = a21.create();

        AppCompatTextView appCompatTextView = (AppCompatTextView) inflate.findViewById(R.id.bt_ratingSend);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) inflate.findViewById(R.id.bt_maybeLater);

        RatingBar mybar = (RatingBar) inflate.findViewById(R.id.bt_ratingBar);
        // Each view lookup is null-checked, so a layout without one of these ids still shows the
        // dialog, just without that control's listener.
        if (mybar != null) {
            // The rating bar listener gets the send button, so rating changes can act on it.
            mybar.setOnRatingBarChangeListener(new RatingButtonListener(appCompatTextView, context));
        }
        if (appCompatTextView != null) {
            // The send listener gets the rating bar, the preferences, the dialog and this
            // instance. It reads the rating when tapped.
            appCompatTextView.setOnClickListener(new RateDialogClickListener(appCompatTextView, context, this, appPreferences, a22, mybar));
        }
        if (appCompatTextView2 != null) {
            // "Maybe later" only closes the dialog; no preference is passed to it.
            appCompatTextView2.setOnClickListener(new CloseClickListener(a22, 2));
        }
        Window window = a22.getWindow();
        if (window != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to the
            // content. This is set before show(), unlike the loader.
            window.setLayout(-1, -2);
        }
        ColorDrawable colorDrawable = new ColorDrawable(0);
        // A 25 px inset, slightly wider than the 20 px used by the other dialogs.
        InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 25);
        Window window2 = a22.getWindow();
        if (window2 != null) {
            window2.setBackgroundDrawable(insetDrawable);
        }
        a22.show();
    }

    /**
     * Displays the rename dialog allowing the user to enter a new file name.
     *
     * @param currentName The current name of the file.
     * @param listener    A listener to execute on successful rename operation.
     */
    public final void showRenameDialog(String currentName, DeleteListener listener) {
        Activity activity = this.activity;
        // With a null activity nothing is shown and the listener is never called.
        if (activity != null) {
            View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_rename_file_name, null, false);
            EditText editText = (EditText) inflate.findViewById(R.id.et_file_name);
            TextView findViewById = inflate.findViewById(R.id.btn_ok);
            TextView findViewById2 = inflate.findViewById(R.id.btn_cancel);
            // 1 is InputType.TYPE_CLASS_TEXT, plain text input.
            editText.setInputType(1);

            // setFilters replaces any filters from the layout. FileNameInputFilter runs first,
            // then the length cap. Pasting 60 characters into an empty field keeps the first 50
            // that pass the name filter.
            InputFilter[] filters = new InputFilter[]{new FileNameInputFilter(), new InputFilter.LengthFilter(50)};
            editText.setFilters(filters);
            androidx.appcompat.app.AlertDialog.Builder a21 = new androidx.appcompat.app.AlertDialog.Builder(activity);
            a21.setView(inflate);
            androidx.appcompat.app.AlertDialog create = a21.create();
            Window window = create.getWindow();
            if (window != null) {
                // A plain transparent background with no inset, so the layout fills the dialog
                // window.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            // OK receives the field, activity, listener and dialog. The rename itself happens in
            // RenameConfirmListener.
            findViewById.setOnClickListener(
                    new RenameConfirmListener(editText, activity, listener, create)
            );

            // Focus is requested once the window is showing, because a view cannot take focus in a
            // window that is not yet visible.
            create.setOnShowListener(new FocusNameOnShowListener(editText));
            findViewById2.setOnClickListener(new DismissDialogListener(create, 1));
            editText.setOnFocusChangeListener(new RenameFocusListener(1, editText));
            // Set after the filters, so the starting name passes through them too. A 60-character
            // current name appears cut to 50.
            editText.setText(currentName);
            Window window1 = create.getWindow();
            Intrinsics.checkNotNull(window1);
            // Requests the keyboard as soon as the dialog opens, without waiting for a tap in the
            // field.
            window1.setSoftInputMode(5);
            create.show();
        }
    }

    /**
     * Every method has an empty default, so subclasses override only the events they care about.
     */
    public static abstract class Callbacks {

        public void onOpen() {
        }

        public void onClose() {
        }

        public void onSelect() {
        }

        public void onConfirm() {
        }

        public void onShow() {
        }

        /** The exit dialog was confirmed; by default the same as onConfirm. */
        public void onExit() {
            onConfirm();
        }
    }

    /**
     * Adds a required file-result method on top of the optional Callbacks events.
     */
    public static abstract class FileCallback extends Callbacks {

        public abstract void onFileSelected(File file, String operation);
    }

    public static abstract class TextCallback extends Callbacks {

        /**
         * The default only checks its arguments. A null text or colour throws, and an override
         * that skips super skips those checks.
         */
        public void onTextStyled(String text, String textColor, String textBgColor) {
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(textColor, "textColor");
            Intrinsics.checkNotNullParameter(textBgColor, "textBgColor");
        }
    }

    /**
     * Adds a required bitmap-result method; the signature dialog delivers its trimmed image
     * through it.
     */
    public static abstract class BitmapCallback extends Callbacks {

        public abstract void onBitmapReady(Bitmap bitmap);
    }

    /**
     * Shows the signature pad with black, blue and red ink. Save trims the ink to its bounds off
     * the UI thread, hands it to the callback and closes the dialog (app.tasks.ActionRunnable mode
     * 3, dispatch.ResultRunnable); an empty pad saves nothing and the dialog stays open.
     */
    public final void showSignatureDialog(BitmapCallback callback) {
        Activity activity = this.activity;
        // With a null activity nothing is shown and exitDialog keeps its previous value.
        if (activity != null) {
            View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_signature, null, false);
            com.github.gcacace.signaturepad.views.SignaturePad signaturePad = inflate.findViewById(R.id.signature_pad);
            View viewBlack = inflate.findViewById(R.id.view_black);
            View viewBlue = inflate.findViewById(R.id.view_blue);
            View viewRed = inflate.findViewById(R.id.view_red);
            AppCompatTextView saveView = inflate.findViewById(R.id.btn_save);
            AppCompatTextView clearView = inflate.findViewById(R.id.btn_clear);
            AppCompatTextView cancelView = inflate.findViewById(R.id.btn_cancel);

            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            builder.setView(inflate);
            androidx.appcompat.app.AlertDialog create = builder.create();
            // ResultRunnable closes the dialog through this field once the signature is delivered.
            this.exitDialog = create;

            // Each colour listener gets all three swatch views and the pad, not just its own
            // swatch.
            viewBlack.setOnClickListener(new SignaturePadColorListener(this, viewBlue, activity, viewRed, viewBlack, signaturePad));
            viewBlue.setOnClickListener(new PenColorBlueClickListener(this, viewBlue, activity, viewRed, viewBlack, signaturePad));
            viewRed.setOnClickListener(new PenColorRedClickListener(this, viewBlue, activity, viewRed, viewBlack, signaturePad));
            // Black ink is chosen at first.
            viewBlack.performClick();
            // Clear only empties the pad. The dialog stays open and the ink colour is kept.
            clearView.setOnClickListener(v -> signaturePad.clear());
            cancelView.setOnClickListener(new DismissDialogListener(create, 0));
            // Each Save tap starts a new thread, so the UI thread is not blocked while the ink is
            // trimmed.
            saveView.setOnClickListener(v -> new Thread(new app.tasks.ActionRunnable(signaturePad, activity, callback, this, 3)).start());

            Window window = create.getWindow();
            Intrinsics.checkNotNull(window);
            window.setBackgroundDrawable(new InsetDrawable(new ColorDrawable(0), 20));
            create.show();
        }
    }

    /**
     * Shows the add-text dialog: the text (a counter shows "n/50"), its colour and its background
     * colour (no colour at first). Confirm with text hands text and colours to the callback
     * (ConfirmClickListener); confirm with an empty or blank field does nothing.
     */
    public final void showAddTextDialog(com.zalrorio.lite.ui.edit.EditImageActivity.AddTextCallback callback) {
        Activity activity = this.activity;
        // With a null activity nothing is shown and neither the colours nor exitDialog change.
        if (activity != null) {
            View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_add_text, null, false);
            androidx.appcompat.widget.AppCompatEditText editText = inflate.findViewById(R.id.et_text);
            AppCompatTextView countView = inflate.findViewById(R.id.tv_count);
            AppCompatTextView textColorView = inflate.findViewById(R.id.tv_text_color);
            AppCompatTextView bgColorView = inflate.findViewById(R.id.tv_bg_color);
            View textColorRow = inflate.findViewById(R.id.ll_text_color);
            View bgColorRow = inflate.findViewById(R.id.ll_bg_color);
            AppCompatTextView okView = inflate.findViewById(R.id.btn_ok);
            AppCompatTextView cancelView = inflate.findViewById(R.id.btn_cancel);
            // Each dialog starts from the constructor's colours, as its views do.
            this.backgroundColor = "#000000";
            this.overlayColor = "#00000000";

            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            builder.setView(inflate);
            androidx.appcompat.app.AlertDialog create = builder.create();
            // ConfirmClickListener dismisses this field.
            this.exitDialog = create;

            // Updates the counter view after each edit of the field.
            editText.addTextChangedListener(new CharCounterWatcher(countView));
            // Moves the cursor to the end of existing text when the field gains focus.
            editText.setOnFocusChangeListener(new SelectEndOnFocusListener(editText));
            // Focuses the field once the dialog window is visible, together with the soft-input
            // mode below, so typing can start at once.
            create.setOnShowListener(new FocusOnShowListener(editText));
            // The text-colour row uses a different DialogActionListener constructor than the
            // purchase button, taking this instance, the field and the colour label.
            textColorRow.setOnClickListener(new DialogActionListener(activity, this, editText, textColorView));
            // The background-colour picker gets this instance and the label view, but not the text
            // field.
            bgColorRow.setOnClickListener(new ColorPickerClickListener(activity, this, bgColorView));
            // The confirm listener reads the field and this instance; the callback receives the
            // result.
            okView.setOnClickListener(new ConfirmClickListener(editText, this, callback));
            cancelView.setOnClickListener(new DismissDialogListener(create, 1));

            Window window = create.getWindow();
            Intrinsics.checkNotNull(window);
            // A transparent background inset by 20 px, as in the signature and delete dialogs.
            window.setBackgroundDrawable(new InsetDrawable(new ColorDrawable(0), 20));
            // 5 is SOFT_INPUT_STATE_ALWAYS_VISIBLE, as in the rename dialog.
            window.setSoftInputMode(5);
            // The window is fully configured before show(), including the soft-input mode.
            create.show();
        }
    }
}
