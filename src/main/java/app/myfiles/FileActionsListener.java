/*
 * Handles the file list's actions for MyFilesActivity: o opens a file in PdfViewerActivity, q
 * shares files, e asks for delete confirmation, and f does nothing. Sharing goes through the
 * activity's PdfFileHelper: one file uses its shareFile, and more files get an
 * ACTION_SEND_MULTIPLE chooser built here with FileProvider URIs from the helper's activity.
 * Deletion itself is left to DeleteConfirmCallback once the dialog is confirmed. Each path that
 * reads fileUtils or dialogUtils throws the Kotlin uninitialized-property exception when that
 * field is unset.
 */
package app.myfiles;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import com.zalrorio.lite.R;
import com.zalrorio.lite.ui.PdfViewerActivity;
import com.zalrorio.lite.ui.myfiles.MyFilesActivity;

import java.io.File;
import java.util.ArrayList;

import kotlin.io.FilesKt;
import model.FileModel;
import app.ui.DialogUtils;
import app.ui.PdfFileHelper;
import kotlin.jvm.internal.Intrinsics;

public final class FileActionsListener extends callbacks.DeleteListener
{

    public final MyFilesActivity activity;
    public FileActionsListener(MyFilesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void o(File filePath)
    {
        // Open the file in viewer
        Context context = activity;

        // The viewer receives the full path and the name without extension. For example,
        // /x/Report.pdf gives Report as the title.
        String filePathStr = filePath.getPath();
        String fileTitle = FilesKt.getNameWithoutExtension(filePath);

        Intent viewIntent = new Intent(context, PdfViewerActivity.class);
        viewIntent.putExtra("pdf_file_url", filePathStr);
        viewIntent.putExtra("pdf_file_title", fileTitle);
        context.startActivity(viewIntent);
    }


    @Override
    public final void f() { }

    @Override
    public final void q(ArrayList<File> deleteFiles)
    {
        // Only a list of exactly one file uses the helper's single-file share. Zero or several
        // files take the multi-file branch, so an empty list opens a chooser with no streams.
        if (deleteFiles.size() == 1)
        {
            PdfFileHelper fileUtils = this.activity.fileUtils;
            if (fileUtils == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fileUtils");
                throw null;
            }
            fileUtils.shareFile(deleteFiles.get(0));
        }
        else
        {
            PdfFileHelper fileUtils = this.activity.fileUtils;
            if (fileUtils == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fileUtils");
                throw null;
            }
            Context context = fileUtils.activity;
            // When the helper has no activity, nothing is shared and no error is raised.
            if (context != null) {
                ArrayList<Uri> uris = new ArrayList<>();
                for (File file : deleteFiles) {
                    // The authority is the package name plus ".providers". For example, with
                    // package com.zalrorio.lite it is com.zalrorio.lite.providers.
                    Uri uri = androidx.core.content.FileProvider.getUriForFile(context,
                            context.getApplicationContext().getPackageName() + ".providers", file);
                    uris.add(uri);
                }
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                // The read grant lets the receiving app open the content URIs in the stream list.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        "Take a look at PDF File \nhttps://scanapp.example/share");
                shareIntent.setType("application/pdf");
                Activity hostActivity = fileUtils.activity;
                if (hostActivity != null) {
                    Resources resources = hostActivity.getResources();
                    // If resources are null, the chooser gets a null title.
                    hostActivity.startActivity(Intent.createChooser(shareIntent,
                            resources != null ? resources.getString(R.string.file_share_choose) : null));
                }
            }
        }
    }

    @Override
    public final void e(ArrayList<FileModel> deleteFiles)
    {
        if (activity.dialogUtils != null) {
            String string = activity.getString(R.string.del_file);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.del_file)");
            // Only the presence of dialogUtils is checked. showDeleteDialog is static and receives
            // the activity, the del_file text and a callback that holds the selected list.
            DialogUtils.showDeleteDialog(activity, string, new DeleteConfirmCallback(activity, deleteFiles));

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialogUtils");
            throw null;
        }

    }
}
