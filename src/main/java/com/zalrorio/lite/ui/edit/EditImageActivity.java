package com.zalrorio.lite.ui.edit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.dispatch.ActionRunnable;
import app.image.ImageUtils;
import app.ui.DialogUtils;
import model.ImageItem;

import com.zalrorio.lite.R;
import com.zalrorio.lite.ui.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Adds a signature or a text to one page (FilterScreen, request 8). The page shows as the filter
 * screen shows it (its edited image if it has one, turned); each signature or text lands in the
 * middle of the page and can be dragged. Save draws them onto the page, writes a new image and
 * returns the page with it (app.dispatch.ActionRunnable kind 1).
 */
public final class EditImageActivity extends BaseActivity implements View.OnClickListener {
    /** The position when the extra is missing. */
    public static final int DEFAULT_VALUE = 0;

    public DialogUtils dialogUtils;
    public ImageItem imageFilterModel;
    public int currentPosition;

    public FrameLayout flPage;
    public AppCompatImageView ivPage;
    // the page as shown, turned; signatures and texts are drawn onto a copy
    public Bitmap pageBitmap;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_image;
    }

    @Override
    public void initViews() {
        dialogUtils = new DialogUtils(this);
        imageFilterModel = getIntent().getParcelableExtra("imagefiltermodel");
        currentPosition = getIntent().getIntExtra("currentPosition", DEFAULT_VALUE);
        flPage = findViewById(R.id.fl_page);
        ivPage = findViewById(R.id.iv_page);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
        findViewById(R.id.tv_signature).setOnClickListener(this);
        findViewById(R.id.tv_text).setOnClickListener(this);
        pageBitmap = loadPage();
        ivPage.setImageBitmap(pageBitmap);
    }

    /** The page's edited image if it has one, else its own image, turned as the filter screen turns it. */
    public Bitmap loadPage() {
        ImageItem item = imageFilterModel;
        if (item == null) {
            return null;
        }
        String path = item.getFilePath() != null ? item.getFilePath() : item.getPath();
        float rotation = item.getFilePath() != null ? item.getRotationCustom() : item.getOriginalRotation();
        if (path == null || !new File(path).exists()) {
            return null;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        Bitmap bitmap = ImageUtils.load(this, Uri.fromFile(new File(path)), metrics.widthPixels, metrics.heightPixels).getBitmap();
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // shown pixel for pixel, so the image view's matrix maps the bitmap's own pixels
        turned.setDensity(Bitmap.DENSITY_NONE);
        return turned;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_signature) {
            dialogUtils.showSignatureDialog(new DialogUtils.BitmapCallback() {
                @Override
                public void onBitmapReady(Bitmap bitmap) {
                    addSignature(bitmap);
                }
            });
        } else if (id == R.id.tv_text) {
            dialogUtils.showAddTextDialog(new AddTextCallback(this));
        } else if (id == R.id.tv_save) {
            save(view);
        } else {
            finish();
        }
    }

    /** A signature from the pad, a third of the page's width wide. */
    public void addSignature(Bitmap signature) {
        int width = Math.max(1, (int) (shownPage().width() / 3));
        int height = Math.max(1, width * signature.getHeight() / signature.getWidth());
        AppCompatImageView view = new AppCompatImageView(this);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setImageBitmap(signature);
        addOverlay(view, width, height);
    }

    /** A text in its colour over its background colour (both "#..." strings). */
    public void addText(String text, String textColor, String textBgColor) {
        AppCompatTextView view = new AppCompatTextView(this);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        view.setTextColor(Color.parseColor(textColor));
        view.setBackgroundColor(Color.parseColor(textBgColor));
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        addOverlay(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    // over the middle of the page, which the image view centres
    private void addOverlay(View view, int width, int height) {
        view.setOnTouchListener(new MoveListener());
        flPage.addView(view, new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
    }

    /** Where the page shows inside fl_page. */
    public RectF shownPage() {
        RectF rect = new RectF(0, 0, pageBitmap.getWidth(), pageBitmap.getHeight());
        ivPage.getImageMatrix().mapRect(rect);
        rect.offset(ivPage.getLeft(), ivPage.getTop());
        return rect;
    }

    /** The page with every signature and text drawn where it stands over the page. */
    public Bitmap drawPage() {
        Bitmap page = pageBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(page);
        Matrix toPage = new Matrix();
        ivPage.getImageMatrix().invert(toPage);
        for (int i = 0; i < flPage.getChildCount(); i++) {
            View child = flPage.getChildAt(i);
            if (child == ivPage) {
                continue;
            }
            canvas.save();
            canvas.concat(toPage);
            canvas.translate(child.getX() - ivPage.getLeft(), child.getY() - ivPage.getTop());
            child.draw(canvas);
            canvas.restore();
        }
        return page;
    }

    /** Writes the drawn page off the UI thread, then returns it; with nothing added the page stays as it was. */
    public void save(View view) {
        if (flPage.getChildCount() == 1) {
            finish();
            return;
        }
        dialogUtils.showLoader(this);
        Bitmap page = drawPage();
        // the written image is already turned
        imageFilterModel.setRotationCustom(0f);
        File dir = new File(getFilesDir(), "Edit");
        dir.mkdirs();
        File file = new File(dir, "edit_" + System.currentTimeMillis() + ".jpg");
        new Thread(() -> {
            try (FileOutputStream out = new FileOutputStream(file)) {
                page.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
            }
            runOnUiThread(new ActionRunnable(this, view, file, 1));
        }).start();
    }

    /** The add-text dialog's answer: the text lands on the page. */
    public static final class AddTextCallback extends DialogUtils.TextCallback {
        public final EditImageActivity activity;

        public AddTextCallback(EditImageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onTextStyled(String text, String textColor, String textBgColor) {
            super.onTextStyled(text, textColor, textBgColor);
            activity.addText(text, textColor, textBgColor);
        }
    }

    /** Drags a signature or text over the page. */
    static final class MoveListener implements View.OnTouchListener {
        float startX;
        float startY;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                startX = view.getTranslationX() - event.getRawX();
                startY = view.getTranslationY() - event.getRawY();
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                view.setTranslationX(startX + event.getRawX());
                view.setTranslationY(startY + event.getRawY());
            }
            return true;
        }
    }
}
