/*
 * Countdown for the welcome screen. It ticks about once a second, copies the remaining time into
 * the activity, and on each tick checks whether an interstitial ad is ready. When an ad is ready,
 * it cancels the activity's timer and, depending on whether the stored purchase count is odd,
 * either posts a dispatch runnable after 500 ms or opens the purchase screen at once. When time
 * runs out, an odd count leads to the camera with the file list beneath it, the permission screen,
 * or the file list. An even count opens the purchase screen.
 */
package app.ui.actions;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.os.Handler;

import com.zalrorio.lite.ui.PermissionActivity;
import com.zalrorio.lite.ui.WelcomeScreenActivity;
import com.zalrorio.lite.ui.camerascreen.MainActivity;
import com.zalrorio.lite.ui.myfiles.MyFilesActivity;

import app.ui.AdManager;

import app.ui.DispatchRunnable;

import androidx.core.app.TaskStackBuilder;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class WelcomeCountdownTimer extends CountDownTimer {

    public final WelcomeScreenActivity activity;

    @Override
    public final void onFinish() {
        WelcomeScreenActivity activityVar = this.activity;
        activityVar.setRemainingTimeInMillis(0L);
        // An odd count such as 3, or -3 (since -3 % 2 is -1), takes the navigation path. An even
        // count such as 0 or 4 opens the purchase screen and skips the finish() call below.
        if (activityVar.getPreferenceAdapter().getPurchaseCount() % 2 != 0) {
            if (this.activity.getPreferenceAdapter().isCameraHomeScreen()) {
                WelcomeScreenActivity activity1 = this.activity;
                activity1.getClass();
                boolean cameraPermission = ContextCompat.checkSelfPermission(activity1, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
                if (cameraPermission) {
                    Intent intent = new Intent(this.activity, MainActivity.class);
                    intent.putExtra("isFromFiles", true);
                    // The stack is the file list below the camera, so going back from the camera
                    // lands on the file list.
                    TaskStackBuilder builder = TaskStackBuilder.create(this.activity);
                    Intent intent2 = new Intent(this.activity, MyFilesActivity.class);
                    builder.addNextIntent(intent2);
                    builder.addNextIntent(intent);
                    builder.startActivities();
                    // No finish() here: startActivities starts the first screen with NEW_TASK
                    // and CLEAR_TASK, which clears the welcome activity's task.
                    return;
                } else {
                    // Without camera permission, the permission screen is opened and this activity
                    // is finished.
                    Intent intent = new Intent(this.activity, PermissionActivity.class);
                    this.activity.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(this.activity, MyFilesActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.activity.startActivity(intent);
            }
            this.activity.finish();
        } else {
            this.activity.openPurchaseScreen();
        }
    }

    @Override
    public final void onTick(long j) {
        this.activity.setRemainingTimeInMillis(j);
        // Creates the shared AdManager lazily if none exists yet, before asking it whether an ad
        // is ready.
        AdManager adManager = AdManager.instance;
        if (adManager == null) {
            AdManager.instance = new AdManager();
        }
        AdManager adManager2 = AdManager.instance;
        Intrinsics.checkNotNull(adManager2);
        if (adManager2.hasInterstitialAd()) {
            WelcomeScreenActivity activity = this.activity;
            // Cancels whatever timer the activity holds; when that is this timer, no further ticks
            // or onFinish follow.
            CountDownTimer countDownTimer = activity.getCountDownTimer();
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            if (activity.getPreferenceAdapter().getPurchaseCount() % 2 != 0) {
                Handler handler = activity.handlerPurchase;
                if (handler != null) {
                    // The runnable runs 500 ms later on handlerPurchase, and a null handler throws
                    // instead.
                    handler.postDelayed(new DispatchRunnable(6, activity), 500L);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("handlerPurchase");
                    throw null;
                }
            } else {
                activity.openPurchaseScreen();
            }
        }
    }

    public WelcomeCountdownTimer(WelcomeScreenActivity activity, long j) {
        // Runs for j milliseconds and ticks every 1000 ms, so 5000 gives roughly five ticks before
        // onFinish.
        super(j, 1000L);
        this.activity = activity;
    }
}
