/*
 * Click handler that opens the system app-details settings screen for the app's own package,
 * addressed by a package: URI built from the activity's package name.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class AppSettingsClickListener implements View.OnClickListener {

    public final AppCompatActivity activity;

    public AppSettingsClickListener(AppCompatActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", activity.getPackageName(), (String) null);
        intent.setData(uri);

        // If starting the screen fails, the exception is printed and the click has no other
        // effect.
        try {
            this.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
