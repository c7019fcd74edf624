/*
 * Settings screen whose rows open a feedback email, an app share sheet, DialogUtils.openPlayStore,
 * the privacy policy page and a remove-ads purchase dialog. A single onClick switch on the view id
 * routes all of these. onCreate binds the rows, gets an activity-scoped BillingViewModel and
 * observes three of its live values. productInfoList is cached in products for the purchase
 * dialog, restartRequired relaunches the app, and purchaseState is fed to an EventRouter. products
 * stays null until the first product emission arrives. onDestroy clears the activity reference
 * held by DialogUtils.
 */
package com.zalrorio.lite.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import actions.CallbackObserver;
import actions.LambdaObserver;
import app.billing.BillingViewModel;
import app.billing.ProductInfo;
import app.tasks.EventRouter;
import app.ui.DialogUtils;

import com.zalrorio.lite.R;

import java.util.List;

import kotlin.Unit;

public final class SettingActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int DEFAULT_CODE = 0;
    public ImageView ivBack;
    public ConstraintLayout clFeedback;
    public ConstraintLayout clShareApp;
    public ConstraintLayout clRateApp;
    public ConstraintLayout clPrivacyPolicy;
    public ConstraintLayout clRemoveAds;

    public DialogUtils dialogUtils;
    public BillingViewModel billingViewModel;

    /**
     * The EventRouter is kept in a field, and this same instance is registered on purchaseState
     * for the lifetime of the activity.
     */
    public EventRouter purchaseObserver;
    /**
     * Holds the latest product list from the view model. It is null until productInfoList emits
     * and is passed unchanged to showPurchaseDialog.
     */
    public List<ProductInfo> products;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        View findViewById = findViewById(R.id.cl_feedback);
        clFeedback = (ConstraintLayout) findViewById;
        View findViewById2 = findViewById(R.id.cl_share_app);
        clShareApp = (ConstraintLayout) findViewById2;
        View findViewById3 = findViewById(R.id.cl_rate_app);
        clRateApp = (ConstraintLayout) findViewById3;
        View findViewById4 = findViewById(R.id.cl_privacy_policy);
        clPrivacyPolicy = (ConstraintLayout) findViewById4;
        View findViewById5 = findViewById(R.id.cl_remove_ads);
        clRemoveAds = (ConstraintLayout) findViewById5;
        View findViewById6 = findViewById(R.id.iv_back);
        this.ivBack = (ImageView) findViewById6;

        dialogUtils = new DialogUtils(SettingActivity.this);
        ViewModelProvider v = new ViewModelProvider(this);
        // A ViewModelProvider scoped to this activity returns the same BillingViewModel instance
        // across configuration changes.
        this.billingViewModel = v.get(BillingViewModel.class);
        clFeedback.setOnClickListener(this);
        clShareApp.setOnClickListener(this);
        clRateApp.setOnClickListener(this);
        clPrivacyPolicy.setOnClickListener(this);
        clRemoveAds.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        BillingViewModel billingViewModel = this.billingViewModel;
        // Because the activity is the lifecycle owner, updates arrive only while it is started,
        // and the observers are removed automatically when it is destroyed.
        billingViewModel.productInfoList.observe(SettingActivity.this, new LambdaObserver(0, list -> {
            SettingActivity.this.products = (List<ProductInfo>) list;
            return Unit.INSTANCE;
        }));
        BillingViewModel billingViewModel2 = this.billingViewModel;
        billingViewModel2.restartRequired.observe(SettingActivity.this, new CallbackObserver(0, aBoolean -> {
            // Restart the app from its launcher activity
            PackageManager packageManager = SettingActivity.this.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(SettingActivity.this.getPackageName());
            // makeRestartActivityTask clears the current task and starts the launcher component as
            // the root of a new one.
            Intent mainIntent = Intent.makeRestartActivityTask(intent.getComponent());
            SettingActivity.this.startActivity(mainIntent);
            // The process is terminated right after the restart intent is sent, so the relaunched
            // launcher activity starts in a new process.
            Runtime.getRuntime().exit(0);
            return Unit.INSTANCE;
        }));
        purchaseObserver = new EventRouter(9, this);
        BillingViewModel billingViewModel3 = this.billingViewModel;
        billingViewModel3.purchaseState.observe(this, purchaseObserver);
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            switch (v.getId()) {
                case R.id.cl_feedback:
                    // The subject is encoded with Uri.encode, so its spaces become %20 inside the
                    // mailto query.
                    Uri uri = Uri.parse("mailto:feedback@mail.example?subject=" + Uri.encode("PDF Scanner Lite - Feedback"));
                    // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email
                    // addresses.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(uri);
                    try {
                        startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(this, getString(R.string.feedback_no_activity_found), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.cl_share_app:
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.zalrorio.lite");
                    // Any failure to show the share chooser is silently ignored, so the user gets
                    // no feedback.
                    try {
                        startActivity(Intent.createChooser(shareIntent, getString(R.string.choose_one)));
                    } catch (Exception ignored) {
                    }
                    break;
                case R.id.cl_rate_app:
                    DialogUtils.openPlayStore(this, getPackageName());
                    break;
                case R.id.cl_privacy_policy:
                    Intent privacyIntent = new Intent(SettingActivity.this, PrivacyPolicyActivity.class);
                    // With isTerms set to false, PrivacyPolicyActivity loads the privacy policy
                    // page rather than the terms.
                    privacyIntent.putExtra("isTerms", false);
                    startActivity(privacyIntent);
                    break;
                case R.id.cl_remove_ads:
                    DialogUtils dv = this.dialogUtils;
                    // The callbacks map to plans: onShow starts a purchase of 1_month and onClose
                    // starts a purchase of 1_year, both through the view model with this activity.
                    dv.showPurchaseDialog(products, new DialogUtils.Callbacks() {
                        @Override
                        public final void onShow() {
                            BillingViewModel bv = SettingActivity.this.billingViewModel;
                            bv.purchase(SettingActivity.this, "1_month");
                        }

                        @Override
                        public final void onClose() {
                            BillingViewModel bv = SettingActivity.this.billingViewModel;
                            bv.purchase(SettingActivity.this, "1_year");
                        }
                    });
                    break;
                case R.id.iv_back:
                    finish();
                    break;
            }
        }
    }

    @Override
    public final void onDestroy() {
        DialogUtils dialogUtils = this.dialogUtils;
        // The helper's activity reference is cleared before destruction so the helper no longer
        // holds the finished activity.
        dialogUtils.activity = null;
        super.onDestroy();
    }

}
