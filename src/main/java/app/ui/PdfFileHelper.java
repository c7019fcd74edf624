/*
 * Shares files through the system chooser and manages the app's folders on shared storage.
 * shareFile sends one PDF through a FileProvider URI, and shareFiles sends a list of URIs as
 * images. copyToGallery copies an image into MediaStore on API 29 and later, or to a plain file
 * before that. The directory getters form a chain, Documents/Lite PDF Scanner/Images/<folder>/.
 * Each getter creates its own level and returns its path with a trailing slash.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.zalrorio.lite.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class PdfFileHelper {

    /**
     * Both share methods do nothing when this is null.
     */
    public Activity activity;

    public PdfFileHelper(final Activity activity) {
        super();

        this.activity = activity;
    }

    public final void shareFile(final File target) {
        if (activity != null) {
            final Intent shareIntent = new Intent();
            // The authority is the application package name plus ".providers". The read-grant flag
            // added below lets the receiving app open this URI.
            Uri fileUri = androidx.core.content.FileProvider
                    .getUriForFile(
                            activity,
                            activity.getApplicationContext().getPackageName() + ".providers",
                            target
                    );
            shareIntent.setAction("android.intent.action.SEND");
            shareIntent.putExtra("android.intent.extra.STREAM", fileUri);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra("android.intent.extra.TEXT", "Take a look at PDF File \n");
            shareIntent.setType("application/pdf");
            Activity rooView = activity;
            if (rooView != null) {
                Resources resources = rooView.getResources();
                // With no resources the chooser gets a null title.
                String title = resources != null ? resources.getString(R.string.file_share_choose) : null;
                rooView.startActivity(Intent.createChooser(shareIntent, title));
            }
        }
    }

    public final void shareFiles(ArrayList<Uri> fileUri) {
        Activity rooView = activity;
        if (rooView != null) {
            Intent shareIntent = new Intent("android.intent.action.SEND_MULTIPLE");
            shareIntent.setType("text/plain");
            shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", fileUri);
            shareIntent.setType("image/*");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // Only ActivityNotFoundException is caught; it is printed and no chooser appears.
            try {
                Resources resources = rooView.getResources();
                String title = resources.getString(R.string.file_share_choose);
                rooView.startActivity(Intent.createChooser(shareIntent, title));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On API 29 and later only destinationFile's name is used, as the MediaStore display name. For
     * example, folder "Scan1" and a.jpg give an entry a.jpg under Pictures/Lite PDF
     * Scanner/Images/Scan1/. Older versions write straight to destinationFile.
     */
    public static void copyToGallery(File sourceFile, File destinationFile, Application context, String folder) {
        try {
            InputStream inputStream = new FileInputStream(sourceFile);

            try {
                OutputStream outputStream;
                if (Build.VERSION.SDK_INT >= 29) {
                    ContentResolver resolver = context.getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_display_name", destinationFile.getName());
                    contentValues.put("mime_type", "image/jpeg");
                    contentValues.put("relative_path", "Pictures/Lite PDF Scanner/Images/" + folder + "/");
                    Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    // A null insert result or a null stream fails here with an exception rather
                    // than later during the copy.
                    Intrinsics.checkNotNull(imageUri);
                    outputStream = resolver.openOutputStream(imageUri);
                    Intrinsics.checkNotNull(outputStream);
                } else {
                    outputStream = new FileOutputStream(destinationFile);
                }

                try {
                    byte[] buf = new byte[1024];

                    int len;
                    // read returns -1 at end of input, which ends the loop. Each chunk of up to
                    // 1024 bytes is written with its real length.
                    while ((len = inputStream.read(buf)) > 0) {
                        outputStream.write(buf, 0, len);
                    }
                } finally {
                    // The output stream closes before the input stream, and both close even when
                    // the copy throws.
                    outputStream.close();
                }
            } finally {
                inputStream.close();
            }
        } catch (Throwable e) {
            // Any failure, including an IOException, leaves as the original exception without
            // being declared, so callers are not forced to catch it.
            throw sneakyThrow(e);
        }
    }

    /**
     * "Scan1" gives <Documents>/Lite PDF Scanner/Images/Scan1/. mkdir makes one level only, so it
     * relies on getImagesDirectory having created the parents. A failure is only logged and the
     * path is still returned.
     */
    public static String getImageFolder(String folderName) {
        File directory = new File(getImagesDirectory(), folderName);
        if (!directory.exists() && !directory.mkdir()) {
            Log.e("Error", "Directory could not be created");
        }

        return directory.getAbsolutePath() + "/";
    }

    public static String getPdfDirectory() {
        File docPath = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOCUMENTS)
                .getAbsolutePath()
        );
        if (!docPath.exists() && !docPath.mkdir()) {
            Log.e("FinalScreenViewModel", "Directory could not be created");
        }

        // File places the leading-slash child under docPath, giving Documents/Lite PDF Scanner.
        File fileDirectory = new File(docPath, "/Lite PDF Scanner/");
        if (!fileDirectory.exists() && !fileDirectory.mkdir()) {
            Log.e("FinalScreenViewModel", "Directory could not be created");
        }

        return fileDirectory.getAbsolutePath() + "/";
    }

    public static String getImagesDirectory() {
        // getPdfDirectory runs first, so the Documents and Lite PDF Scanner levels exist before
        // Images is made.
        File imageDirectory = new File(getPdfDirectory(), "/Images/");
        if (!imageDirectory.exists() && !imageDirectory.mkdir()) {
            Log.e("Error", "Directory could not be created");
        }

        return imageDirectory.getAbsolutePath() + "/";
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
