/*
 * Shows a local PDF whose file path arrives in the launching intent, under a title bar with back
 * and share buttons. onCreate binds the views and listeners, sets the title from the
 * pdf_file_title extra (falling back to "PDF"), then calls init. init passes a File built from the
 * path to pdfView.b; an empty path or any exception there shows a toast and finishes the activity.
 * onDestroy detaches the status listener and, when pdfView.g is true, closes the PdfRenderer held
 * in field d of pdfView.a.
 */
package com.zalrorio.lite.ui;

import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalrorio.lite.R;
import com.zalrorio.lite.ui.base.BaseActivity;
import com.rajat.pdfviewer.PdfRendererView;

import java.io.File;

import listeners.CloseClickListener;
import app.ui.PdfFileHelper;
import app.ui.SharePdfOrDismissListener;

public final class PdfViewerActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;

    public ProgressBar progressBar;
    public AppCompatTextView tvFileName;
    public AppCompatImageView ivBack;
    public AppCompatImageView ivShare;
    public PdfFileHelper helper;

    public PdfRendererView pdfView;

    public String pdfFileUrl;

    public final void init() {
        // Requires the intent to carry extras. Without the pdf_file_url key nothing is loaded and
        // the activity stays open with no document.
        if (getIntent().getExtras().containsKey("pdf_file_url")) {
            pdfFileUrl = getIntent().getExtras().getString("pdf_file_url");
            // A null or empty path cannot name a file, so the activity reports it and closes
            // before any File is built.
            if (TextUtils.isEmpty(pdfFileUrl)) {
                Toast.makeText(this, "Pdf has been corrupted", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.VISIBLE);
                finish();
                // The return stops init from building a File for an activity that is already
                // finishing.
                return;
            }
            // Any exception from building the File or from pdfView.b is reported the same way as a
            // corrupt document.
            try {
                File file = new File(pdfFileUrl);
                pdfView.b(file);
            } catch (Exception e) {
                Toast.makeText(this, "Pdf has been corrupted", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.VISIBLE);
                finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new PdfFileHelper(this);
        progressBar = findViewById(R.id.progressBar);
        pdfView = findViewById(R.id.pdfView);
        tvFileName = findViewById(R.id.tv_file_name);
        ivBack = findViewById(R.id.iv_back);
        ivShare = findViewById(R.id.iv_share);

        ivBack.setOnClickListener(new CloseClickListener(this, 1));
        ivShare.setOnClickListener(new SharePdfOrDismissListener(1, this));
        String title = getIntent().getExtras().getString("pdf_file_title", "PDF");
        tvFileName.setText(title);
        init();
    }


    @Override
    public final int getLayoutId() {
        return R.layout.activity_pdf_viewers;
    }

    @Override
    public final void setupViews() {

    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The status listener is cleared first so that the destroyed activity gets no further
        // callbacks from the view.
        pdfView.setStatusListener(null);
        if (pdfView.g) {
            pc.c pdfRendererCore = pdfView.a;
            // A failure while closing is only logged, so teardown still completes.
            try {
                PdfRenderer localPdfRenderer = pdfRendererCore.d;
                if (localPdfRenderer != null) {
                    localPdfRenderer.close();
                }
            } catch (Exception e) {
                Log.e("PdfRendererCore", e.toString());
            }
        }
    }

}
