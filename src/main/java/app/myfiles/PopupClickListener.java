/*
 * Click handler for MyFilesActivity. Mode 0 opens the popup menu; any other mode logs a MY_FILES
 * analytics event, starts MyFilesActivity and dismisses the popup. The popup is built on the first
 * mode-0 click and kept in activity.popupDialog, where several of the listeners wired here read it
 * to dismiss it. Later mode-0 clicks show the same dialog again, or do nothing while it is already
 * showing. Each row of the popup gets a listener class plus a mode, and that pairing decides what
 * the row does.
 */
package app.myfiles;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalrorio.lite.R;
import com.zalrorio.lite.ui.myfiles.MyFilesActivity;

import app.handlers.ActivityClickListener;
import app.listeners.CancelClickListener;
import app.ui.AppPreferences;
import app.ui.FeedbackOrCloseListener;
import app.ui.TermsOrFinishListener;
import app.ui.actions.ClickHandler;
import kotlin.jvm.internal.Intrinsics;

public final class PopupClickListener implements View.OnClickListener
{
    public final int mode;
    public final MyFilesActivity activity;
    public PopupClickListener(MyFilesActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // Mode 0 opens the popup. The my-files row inside the popup is wired with mode 1, which
        // reaches default.
        switch (mode)
        {
            case 0:
            {
                MyFilesActivity activity = this.activity;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                Dialog popupDialog = activity.popupDialog;
                Window dialogWindow;
                // First click: the dialog is created, filled from popup_window and wired once. The
                // views and listeners set here are kept for later shows.
                if (popupDialog == null)
                {
                    activity.popupDialog = new Dialog(activity);
                    Dialog dialog = activity.popupDialog;
                    dialog.setContentView(R.layout.popup_window);
                    Dialog dialog2 = activity.popupDialog;
                    Intrinsics.checkNotNull(dialog2);
                    Window window = dialog2.getWindow();
                    if (window != null) {
                        // ColorDrawable(0) is fully transparent and replaces the default window
                        // background.
                        window.setBackgroundDrawable(new ColorDrawable(0));
                    }

                    Dialog dialog3 = activity.popupDialog;
                    Intrinsics.checkNotNull(dialog3);
                    // Each lookup is cast straight to its widget class. A view of another class
                    // fails with ClassCastException, and a missing id leaves null, which throws
                    // once a listener is set on it.
                    View findViewById = dialog3.findViewById(R.id.cl_feedback);
                    LinearLayoutCompat linearLayoutCompat =
                            (LinearLayoutCompat) findViewById;
                    Dialog dialog4 = activity.popupDialog;
                    Intrinsics.checkNotNull(dialog4);
                    View findViewById2 = dialog4.findViewById(R.id.cl_share_app);
                    LinearLayoutCompat linearLayoutCompat2 =
                            (LinearLayoutCompat) findViewById2;
                    Dialog dialog5 = activity.popupDialog;
                    Intrinsics.checkNotNull(dialog5);
                    View findViewById3 = dialog5.findViewById(R.id.cl_rate_app);
                    LinearLayoutCompat linearLayoutCompat3 =
                            (LinearLayoutCompat) findViewById3;
                    Dialog dialog6 = activity.popupDialog;
                    Intrinsics.checkNotNull(dialog6);
                    View findViewById4 = dialog6.findViewById(R.id.tv_privacy_policy);
                    AppCompatTextView textViewCompat =
                            (AppCompatTextView) findViewById4;
                    Dialog dialog7 = activity.popupDialog;
                    Intrinsics.checkNotNull(dialog7);
                    View findViewById5 = dialog7.findViewById(R.id.cl_my_files);
                    LinearLayoutCompat linearLayoutCompat4 =
                            (LinearLayoutCompat) findViewById5;
                    Dialog dialog8 = activity.popupDialog;
                    Intrinsics.checkNotNull(dialog8);
                    View findViewById6 = dialog8.findViewById(R.id.btn_puchase);
                    RelativeLayout relativeCompat =
                            (RelativeLayout) findViewById6;
                    Dialog dialog9 = activity.popupDialog;
                    Intrinsics.checkNotNull(dialog9);
                    View findViewById7 = dialog9.findViewById(R.id.iv_close_more);
                    AppCompatImageView appCompatImageView = (AppCompatImageView) findViewById7;
                    Dialog dialog10 = activity.popupDialog;
                    Intrinsics.checkNotNull(dialog10);
                    View findViewById8 = dialog10.findViewById(R.id.tv_terms);
                    AppCompatTextView tvTerms = (AppCompatTextView) findViewById8;
                    Dialog dialog11 = activity.popupDialog;
                    Intrinsics.checkNotNull(dialog11);
                    View findViewById9 = dialog11.findViewById(R.id.tv_title);
                    AppCompatTextView tvTitle =
                            (AppCompatTextView) findViewById9;
                    Dialog dialog12 = activity.popupDialog;
                    Intrinsics.checkNotNull(dialog12);
                    View findViewById10 = dialog12.findViewById(R.id.tv_desc);
                    AppCompatTextView textViewCompat3 =
                            (AppCompatTextView) findViewById10;
                    Dialog dialog13 = activity.popupDialog;
                    Intrinsics.checkNotNull(dialog13);
                    View findViewById11 = dialog13.findViewById(R.id.switch_camera);
                    SwitchCompat switchCamera = (SwitchCompat) findViewById11;
                    // The switch listener gets the same switch so it can read the switch's state
                    // when it changes.
                    switchCamera.setOnCheckedChangeListener(new CameraHomeSwitchListener(switchCamera, activity));
                    AppPreferences prefs = activity.preferenceAdapter;
                    if (prefs == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("preferenceAdapter");
                        throw null;
                    }
                    switchCamera.setChecked(prefs.isCameraHomeScreen());
                    // Free users get the free texts, and the purchase button is made visible.
                    // Premium users get the premium texts, and the button keeps the visibility the
                    // layout gives it.
                    if (!activity.isPurchased) {
                        tvTitle.setText(activity.getString(R.string.free_user));
                        textViewCompat3.setText(activity.getString(R.string.un_purchase_desc));
                        relativeCompat.setVisibility(View.VISIBLE);
                    } else {
                        tvTitle.setText(activity.getString(R.string.premium_user));
                        textViewCompat3.setText(activity.getString(R.string.purchase_desc));
                    }
                    // Row wiring by class and mode. The share row uses ShareOrCloseListener mode 1
                    // to share the app, the my-files row uses this class in mode 1, and the rate
                    // row uses ActionClickListener mode 1 to show the rate dialog.
                    linearLayoutCompat.setOnClickListener(new FeedbackOrCloseListener(3, activity));
                    appCompatImageView.setOnClickListener(new ActivityClickListener(3, activity));
                    linearLayoutCompat2.setOnClickListener(new ShareOrCloseListener(activity, 1));
                    linearLayoutCompat4.setOnClickListener(new PopupClickListener(activity, 1));
                    linearLayoutCompat3.setOnClickListener(new ActionClickListener(activity, 1));
                    textViewCompat.setOnClickListener(new ClickHandler(activity, 2));
                    tvTerms.setOnClickListener(new TermsOrFinishListener(activity, 2));
                    relativeCompat.setOnClickListener(new CancelClickListener(3, activity));
                    Dialog dialog14 = activity.popupDialog;
                    Intrinsics.checkNotNull(dialog14);
                    dialog14.show();
                    Dialog dialog15 = activity.popupDialog;
                    Intrinsics.checkNotNull(dialog15);
                    dialogWindow = dialog15.getWindow();
                    // With no window, the click ends after show and the size is not set.
                    if (dialogWindow == null) {
                        return;
                    }
                } else {
                    // Already showing: the click returns at once, so repeated taps change nothing.
                    if (popupDialog.isShowing()) {
                        return;
                    }
                    Dialog dialog17 = activity.popupDialog;
                    Intrinsics.checkNotNull(dialog17);
                    dialog17.show();
                    Dialog dialog18 = activity.popupDialog;
                    Intrinsics.checkNotNull(dialog18);
                    dialogWindow = dialog18.getWindow();
                    if (dialogWindow == null) {
                        return;
                    }
                }
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height fitted to
                // the content. Both the first show and later shows reach this line.
                dialogWindow.setLayout(-1, -2);
            }
            break;

            default:
            {
                {
                    MyFilesActivity activity = this.activity;

                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    FirebaseAnalytics firebaseAnalytics = activity.firebaseAnalytics;
                    // The event is logged only when firebaseAnalytics is set. The null bundle
                    // sends it with no parameters.
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.logEvent("MY_FILES", null);
                    }
                    // Starts MyFilesActivity with a plain intent, then dismisses the popup. The
                    // popup must exist, since this mode is wired from a row inside it.
                    activity.startActivity(new Intent(activity, MyFilesActivity.class));
                    Dialog dialog19 = activity.popupDialog;
                    Intrinsics.checkNotNull(dialog19);
                    dialog19.dismiss();
                }
            }
        }
    }
}
