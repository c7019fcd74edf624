package com.zalrorio.lite.ui.base;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Base of the app's screens: sets the content view from the screen's layout and asks for the
 * runtime permissions. The screens handle the answers as request code 5 (storage) and 6 (camera).
 */
public abstract class BaseActivity extends AppCompatActivity {

    // The permission the last hasPermission/checkPermission call found missing; requestPermission
    // asks for it.
    private String missingPermission = Manifest.permission.CAMERA;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before the content view is set.
        configureWindow();
        setContentView(getLayoutResId());
        // The screens name their set-up hook differently; each overrides one of them.
        setupViews();
        onInitViews();
        initViews();
        onReady();
    }

    /** The screen's layout; screens override this or getLayoutId. */
    public int getLayoutResId() {
        return getLayoutId();
    }

    public int getLayoutId() {
        return 0;
    }

    public void configureWindow() {
    }

    public void setupViews() {
    }

    public void onInitViews() {
    }

    public void initViews() {
    }

    public void onReady() {
    }

    public boolean hasPermission(String permission) {
        boolean granted = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            missingPermission = permission;
        }
        return granted;
    }

    public boolean checkPermission(String permission) {
        return hasPermission(permission);
    }

    /** Asks for the permission the screen has just found missing (see hasPermission). */
    public void requestPermission(Activity activity) {
        if (Manifest.permission.CAMERA.equals(missingPermission)) {
            requestCameraPermission(activity);
        } else {
            requestStoragePermission(activity);
        }
    }

    public void requestCameraPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 6);
    }

    public void requestStoragePermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5);
    }
}
