/*
 * Restarts the app: it looks up this package's launch intent, starts its component with a
 * restart-task intent that clears the existing task, then exits the process.
 */
package app.ui.actions;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.zalrorio.lite.ui.PurchaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RestartAppHandler extends Lambda implements Function1 {

    public final PurchaseActivity activity;

    public RestartAppHandler(PurchaseActivity purchaseActivity) {
        super(1);
        this.activity = purchaseActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object bool) {
        // The argument is ignored.
        PackageManager packageManager = this.activity.getPackageManager();
        Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager()");
        Intent launchIntent = packageManager.getLaunchIntentForPackage(this.activity.getPackageName());
        // Throws when the package has no launcher activity, before anything is started.
        Intrinsics.checkNotNull(launchIntent);
        Intent intentMakeRestartActivityTask = Intent.makeRestartActivityTask(launchIntent.getComponent());
        this.activity.startActivity(intentMakeRestartActivityTask);
        // Exiting with status 0 ends the process right after the start request, so the return
        // below is not reached in a normal run.
        Runtime.getRuntime().exit(0);
        return Unit.INSTANCE;
    }

}
