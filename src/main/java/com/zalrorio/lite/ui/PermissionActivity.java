/*
 * Lets the user through to MyFilesActivity only once the camera permission is held. The permission
 * is requested once, the first time the window gains focus, with permissionChecked guarding
 * against repeats. onResume forwards to MyFilesActivity and finishes whenever the permission is
 * already granted, which also covers coming back from another screen after granting it. A denied
 * result for request code 6 reveals the card view and shows a snackbar whose settings action is
 * handled by AppSettingsClickListener.
 */
package com.zalrorio.lite.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ui.actions.ClickHandler;
import handlers.CancelClickHandler;
import app.ui.AppSettingsClickListener;

import com.google.android.material.snackbar.Snackbar;
import com.zalrorio.lite.R;
import com.zalrorio.lite.ui.base.BaseActivity;
import com.zalrorio.lite.ui.myfiles.MyFilesActivity;

public final class PermissionActivity extends BaseActivity {

    /**
     * Set on the first focus gain so the prompt is not issued again each time focus returns, for
     * example after the system permission dialog closes.
     */
    public boolean permissionChecked;
    public static final int DEFAULT_CODE = 0;
    public CardView cardView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cardView = findViewById(R.id.card_view);
        TextView btnCancel = findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new CancelClickHandler(1, this));
        TextView btnAllow = findViewById(R.id.btn_allow);
        btnAllow.setOnClickListener(new ClickHandler(this, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This check runs on every resume, so granting the permission elsewhere and then returning
        // still moves the user on.
        if (hasPermission("android.permission.CAMERA")) {
            startActivity(new Intent(this, MyFilesActivity.class));
            finish();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus && !permissionChecked) {
            permissionChecked = true;
            // Runtime permission requests exist only from API 23. On older versions no request is
            // made here.
            if (Build.VERSION.SDK_INT >= 23) {
                if (!hasPermission("android.permission.CAMERA")) {
                    requestPermission(this);
                }
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 6 is the camera permission request
        if (requestCode == 6) {
            // An empty result array means the request was interrupted, and it is handled the same
            // as a denial.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                cardView.setVisibility(View.VISIBLE);
                Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), R.string.need_camera_permission, Snackbar.LENGTH_LONG);
                AppSettingsClickListener appSettingsClickListener = new AppSettingsClickListener(PermissionActivity.this);
                snackbar.setAction(snackbar.getContext().getText(R.string.settings), appSettingsClickListener);
                snackbar.show();
            }
        } else {
            // Other request codes go to the superclass unchanged.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    public final int getLayoutId() {
        return R.layout.activity_permission;
    }

    @Override
    public final void setupViews() {

    }
}
