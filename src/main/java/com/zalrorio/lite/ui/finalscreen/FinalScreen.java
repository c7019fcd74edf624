/*
 * Runs the last screen of a scan flow. It takes the image paths and a page count from the
 * launching intent, lets the user choose one of four output qualities and a document name, and
 * then builds a PDF, saves the images to a gallery folder, or shares or emails them. Slow work
 * goes to PdfExportViewModel while a loader is shown, and onResume shows any result stored in
 * pendingPdfResult or pendingImageSave. The convert button's label acts as a mode switch between
 * converting and sharing, and pdfPath marks that a PDF now exists. That path goes back to the
 * caller as the "pdf_path" extra when the screen closes.
 */
package com.zalrorio.lite.ui.finalscreen;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelProvider;

import app.ui.actions.PurchaseCropFilterFinalObserver;
import app.billing.BillingViewModel;
import app.filter.ForwardingObserver;
import app.ui.AppSettingsClickListener;
import app.ui.DialogUtils;
import app.ui.PdfFileHelper;
import callbacks.DeleteListener;
import kotlin.jvm.internal.Intrinsics;
import pdfexport.CreatePdfCoroutine;
import pdfexport.OpenPdfClickListener;
import pdfexport.PdfExportViewModel;
import pdfexport.PdfResultCallback;
import pdfexport.SaveResultCallback;
import model.SaveResult;
import app.ui.DispatchRunnable;

import com.bumptech.glide.RequestBuilder;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalrorio.lite.R;
import com.zalrorio.lite.database.AppDatabase;
import com.zalrorio.lite.ui.PurchaseActivity;
import com.zalrorio.lite.ui.base.BaseActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

/**
 * Registers itself as the click listener for every tappable view in onCreate, so onClick tells
 * them apart by view id.
 */
public final class FinalScreen extends BaseActivity implements View.OnClickListener {
   /**
    * Paths read from the "IMAGES" intent extra; stays null when the intent has no extras, and
    * every action that needs images then does nothing.
    */
   public ArrayList<String> imagePaths;

   /**
    * Labels for the four quality options in the order Low, Medium, High, Max, so position 0 to 3
    * matches the indexes passed to selectQuality.
    */
   public AppCompatTextView[] qualityTexts;

   /**
    * Quality option selected on start; index 0 is the Low view, which convertToPdf and
    * saveToGallery map to quality 100.
    */
   public static final int DEFAULT_INDEX = 0;

   public AppCompatTextView tvLow, tvDocumentName, tvPicPath, tvDone, tvPdfPath, tvMedium, tvHigh, tvMax, tvPageCount;
   public AppCompatImageView ivLow, ivMedium, ivHigh, ivMax, ivPro, ivEditName, ivBack;
   public ShapeableImageView ivPreview;
   /**
    * Icons for the same four options in the same order as qualityTexts; the icon each one holds is
    * the only record of which quality is selected.
    */
   public AppCompatImageView[] bottomImages;

   public AppCompatTextView btnGallery, btnConvertToPdf;
   public LinearLayoutCompat llShareImages, llModifyEdited, llEmail;

   /**
    * True only between onResume and onPause; the share-images action is ignored while it is false.
    */
   public boolean isResumed;

   /**
    * pdfPath stays null until a PDF is created, so a null check on it tells whether there is
    * anything to share or return. fileName is the base name for both the PDF file and the gallery
    * folder.
    */
   public String pdfPath, fileName;
   public DialogUtils dialogUtils;

   /**
    * Every pending message on this handler is cleared in onPause.
    */
   public Handler purchaseHandler;
   public FirebaseAnalytics analytics;
   public AppDatabase database;
   /**
    * Keeps the last warning toast so that a new one can cancel it first, which stops repeated taps
    * from stacking toasts.
    */
   public Toast currentToast;

   /**
    * Each pending value is a result waiting to be shown; showPdfResult and showImageSaveResult set
    * it back to null after reading it, so each result is shown once.
    */
   public SaveResult pendingPdfResult;
   public SaveResult pendingImageSave;
   /**
    * Tells onRequestPermissionsResult which action to resume once storage access is granted: true
    * resumes saveToGallery, false resumes the convert or share action.
    */
   public boolean pendingGallerySave;

   public PdfFileHelper fileUtils;
   public PdfExportViewModel finalScreenViewModel;
   /**
    * Gates the Max option; when false, tapping Max opens PurchaseActivity and selectQuality leaves
    * the Max row as it is.
    */
   public boolean isPro;

   /**
    * Starts PDF creation into the PDF directory under "<fileName>.pdf" unless that file already
    * exists. The result comes back through the view model, not through this method.
    */
   public final void convertToPdf() {
      // The event is logged before the image check, so a tap counts even when there are no images.
      FirebaseAnalytics analytics2 = this.analytics;
      if (analytics2 != null) {
         analytics2.logEvent("CONVERT_TO_PDF", null);
      }
      // A null image list means the intent had no "IMAGES" extra; the method returns quietly with
      // no loader and no message.
      ArrayList<String> images = this.imagePaths;
      if (images == null) {
         return;
      }
      if (this.fileUtils == null) {
         // throwUninitializedPropertyAccessException always throws, so the throw null after it is
         // never reached; the same pair appears wherever a field is used before it is set.
         Intrinsics.throwUninitializedPropertyAccessException("fileUtils");
         throw null;
      }
      String parentPath = PdfFileHelper.getPdfDirectory();
      StringBuilder sb = new StringBuilder();
      String fileName2 = this.fileName;
      if (fileName2 != null) {
         // For example, with fileName "Scanner_lite_X" this checks for "Scanner_lite_X.pdf" inside
         // the PDF directory, and if it exists no PDF is built.
         if (new File(parentPath, sb.append(fileName2).append(".pdf").toString()).exists()) {
            // Cancels any earlier toast before showing the new one, so repeated taps show one
            // message.
            Toast toast = this.currentToast;
            if (toast != null) {
               toast.cancel();
            }
            this.currentToast = Toast.makeText(this, getString(R.string.file_exits), Toast.LENGTH_SHORT);
            Toast toast2 = this.currentToast;
            if (toast2 == null) {
               return;
            }
            toast2.show();
            return;
         }
         DialogUtils dialogUtils2 = this.dialogUtils;
         if (dialogUtils2 != null) {
            // The loader stays up until onResume finds a pending PDF result and hides it.
            dialogUtils2.showLoader(this);
            // Map the selected option to an image quality percentage
            int quality = 100;
            // No default case, so when getSelectedQuality returns -1 the quality keeps its
            // starting value of 100. Example: iv_high holds the selected icon, index 2 is
            // returned, and quality becomes 80.
            switch (getSelectedQuality()) {
               case 0:
                  quality = 100;
                  break;
               case 1:
                  quality = 90;
                  break;
               case 2:
                  quality = 80;
                  break;
               case 3:
                  quality = 40;
                  break;
            }
            PdfExportViewModel finalScreenViewModel2 = this.finalScreenViewModel;
            if (finalScreenViewModel2 != null) {
               if (this.fileUtils == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("fileUtils");
                  throw null;
               }
               String pdfDir = PdfFileHelper.getPdfDirectory();
               String fileName3 = this.fileName;
               if (fileName3 != null) {
                  boolean isPro2 = this.isPro;
                  // Output directory, file name and a fresh Job are stored on the view model
                  // before launch, because the coroutine reads them from there rather than from
                  // this activity.
                  Intrinsics.checkNotNullParameter(pdfDir, "parentPath");
                  finalScreenViewModel2.outputPath = pdfDir;
                  finalScreenViewModel2.mFileName = fileName3;
                  finalScreenViewModel2.job = JobKt.Job(null);
                  CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(finalScreenViewModel2);
                  // Runs CreatePdfCoroutine in viewModelScope on the main dispatcher, so the work
                  // is tied to the view model's lifetime and not to this activity instance.
                  BuildersKt.launch(viewModelScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (Function2) new CreatePdfCoroutine(finalScreenViewModel2, images, isPro2, quality, null));
                  return;
               }
               Intrinsics.throwUninitializedPropertyAccessException("fileName");
               throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("finalScreenViewModel");
            throw null;
         }
         Intrinsics.throwUninitializedPropertyAccessException("dialogUtils");
         throw null;
      }
      Intrinsics.throwUninitializedPropertyAccessException("fileName");
      throw null;
   }

   // Index of the quality option that shows the selected icon, or -1. All four options are
   // checked, Max (3) included.
   public final int getSelectedQuality() {
      // Scans options 0 to 3 in order and returns the first match, so if two icons were ever
      // selected the lower index would win.
      for (int i = 0; i < 4; i++) {
         AppCompatImageView[] appCompatImageViewArr = this.bottomImages;
         if (appCompatImageViewArr == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomImages");
            throw null;
         } else if (appCompatImageViewArr[i].getDrawable().getConstantState() == ContextCompat.getDrawable(this, R.drawable.ic_quality_selected).getConstantState()) {
            return i;
         }
      }
      // Reached when no icon shows the selected drawable; both callers then keep quality 100.
      return -1;
   }

   /**
    * Shows a stored PDF result once. On success it records the path and switches the convert
    * button into share mode; on failure it shows a short error toast.
    */
   public final void showPdfResult() {
      SaveResult result = this.pendingPdfResult;
      if (result != null) {
         // The field is cleared before the result is used, so a second onResume does not show the
         // same snackbar again.
         this.pendingPdfResult = null;
         if (result.success) {
            AppCompatTextView appCompatTextView = this.tvDone;
            if (appCompatTextView != null) {
               appCompatTextView.setVisibility(View.VISIBLE);
               // Setting pdfPath here is what later lets sharePdf, the email action and the back,
               // done and modify actions treat the PDF as existing.
               this.pdfPath = result.path;
               AppCompatTextView appCompatTextView2 = this.tvPdfPath;
               if (appCompatTextView2 != null) {
                  appCompatTextView2.setVisibility(View.VISIBLE);
                  AppCompatTextView appCompatTextView3 = this.btnConvertToPdf;
                  if (appCompatTextView3 != null) {
                     // Changing the label to share_pdf is the mode switch: from now on the convert
                     // button, the email action and the permission callback all take the share
                     // branch.
                     appCompatTextView3.setText(getString(R.string.share_pdf));
                     Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), R.string.pdf_created_succ, Snackbar.LENGTH_LONG);
                     // The Open action gets this activity so that it can reach the new pdfPath.
                     snackbar.setAction(getString(R.string.open), new OpenPdfClickListener(3, this));
                     snackbar.show();
                     return;
                  }
                  Intrinsics.throwUninitializedPropertyAccessException("btnConvertToPdf");
                  throw null;
               }
               Intrinsics.throwUninitializedPropertyAccessException("tvPdfPath");
               throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tvDone");
            throw null;
         }
         // A failed result only shows a toast; pdfPath and the button label stay as they were, so
         // the user can try converting again.
         Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
         this.pendingPdfResult = null;
      }
   }

   /**
    * Shows a stored gallery-save result once, and picks the path message to match how
    * saveToGallery chose its target folder on this API level.
    */
   public final void showImageSaveResult() {
      SaveResult result = this.pendingImageSave;
      if (result != null) {
         this.pendingImageSave = null;
         if (result.success) {
            AppCompatTextView appCompatTextView = this.tvDone;
            if (appCompatTextView != null) {
               appCompatTextView.setVisibility(View.VISIBLE);
               // Below API 29 the message is img_path; from API 29 on it is img_path_q. This
               // matches the two storage paths used in saveToGallery.
               if (Build.VERSION.SDK_INT < 29) {
                  AppCompatTextView appCompatTextView2 = this.tvPicPath;
                  if (appCompatTextView2 != null) {
                     appCompatTextView2.setText(getString(R.string.img_path));
                  } else {
                     Intrinsics.throwUninitializedPropertyAccessException("tvPicPath");
                     throw null;
                  }
               } else {
                  AppCompatTextView appCompatTextView3 = this.tvPicPath;
                  if (appCompatTextView3 != null) {
                     appCompatTextView3.setText(getString(R.string.img_path_q));
                  } else {
                     Intrinsics.throwUninitializedPropertyAccessException("tvPicPath");
                     throw null;
                  }
               }
               AppCompatTextView appCompatTextView4 = this.tvPicPath;
               if (appCompatTextView4 != null) {
                  appCompatTextView4.setVisibility(View.VISIBLE);
                  // Success does not change pdfPath or the button label, so gallery saves and PDF
                  // creation stay independent.
                  Toast.makeText(this, getString(R.string.img_save_success), Toast.LENGTH_LONG).show();
                  return;
               }
               Intrinsics.throwUninitializedPropertyAccessException("tvPicPath");
               throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tvDone");
            throw null;
         }
         // On failure tvDone and the path text stay hidden, and only the error toast is shown.
         Toast.makeText(this, getString(R.string.error_save_img), Toast.LENGTH_LONG).show();
      }
   }

   /**
    * Saves every image as a separate file into a folder named after fileName, at the chosen
    * quality. The save runs in the view model, and the outcome comes back through
    * pendingImageSave.
    */
   public final void saveToGallery() {
      // The flag is set before any check, so a later permission grant resumes this action and not
      // the convert action.
      this.pendingGallerySave = true;
      ArrayList<String> arrayList = this.imagePaths;
      if (arrayList == null) {
         return;
      }
      int quality = 100;
      // Same mapping as in convertToPdf: index 0 to 100, 1 to 90, 2 to 80, 3 to 40, and -1 leaves
      // 100.
      switch (getSelectedQuality()) {
         case 0:
            quality = 100;
            break;
         case 1:
            quality = 90;
            break;
         case 2:
            quality = 80;
            break;
         case 3:
            quality = 40;
            break;
      }
      // Below API 29 the folder lives under PdfFileHelper's images directory; from API 29 on it
      // lives under the public Pictures directory. Only the duplicate check differs, and both
      // branches call the same view model method.
      if (Build.VERSION.SDK_INT < 29) {
         if (this.fileUtils == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileUtils");
            throw null;
         }
         String imagesDirectory = PdfFileHelper.getImagesDirectory();
         String fileName2 = this.fileName;
         if (fileName2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileName");
            throw null;
         } else if (new File(imagesDirectory, fileName2).exists()) {
            Toast toast = this.currentToast;
            if (toast != null) {
               toast.cancel();
            }
            this.currentToast = Toast.makeText(this, getString(R.string.directory_name_already_exists), Toast.LENGTH_SHORT);
            Toast toast2 = this.currentToast;
            if (toast2 == null) {
               return;
            }
            toast2.show();
            return;
         } else {
            // Unlike convertToPdf, this event is logged only after the duplicate check passes.
            FirebaseAnalytics firebaseAnalytics = this.analytics;
            if (firebaseAnalytics != null) {
               firebaseAnalytics.logEvent("SAVE_TO_GALLERY", null);
            }
            DialogUtils dialogUtils2 = this.dialogUtils;
            if (dialogUtils2 != null) {
               dialogUtils2.showLoader(this);
               PdfExportViewModel pdfExportViewModel = this.finalScreenViewModel;
               if (pdfExportViewModel == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("finalScreenViewModel");
                  throw null;
               }
               PdfFileHelper pdfFileHelper = this.fileUtils;
               if (pdfFileHelper == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("fileUtils");
                  throw null;
               }
               String fileName3 = this.fileName;
               if (fileName3 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("fileName");
                  throw null;
               }
               // The loader shown above is hidden in onResume once the view model's result has
               // been stored in pendingImageSave.
               pdfExportViewModel.saveImagesToGallery(pdfFileHelper, fileName3, arrayList, quality);
               return;
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("dialogUtils");
               throw null;
            }
         }
      } else {
         // Example: fileName "Doc" gives the folder <Pictures>/Lite PDF Scanner/Images/Doc, which
         // is checked before saving.
         String absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
         StringBuilder builder = new StringBuilder("/Lite PDF Scanner/Images/");
         String fileName4 = this.fileName;
         if (fileName4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileName");
            throw null;
         }
         String folderPath = builder.append(fileName4).toString();
         // Same duplicate rule as the older branch, but checked against the public Pictures path.
         if (new File(absolutePath, folderPath).exists()) {
            Toast toast3 = this.currentToast;
            if (toast3 != null) {
               toast3.cancel();
            }
            this.currentToast = Toast.makeText(this, getString(R.string.directory_name_already_exists), Toast.LENGTH_SHORT);
            Toast toast4 = this.currentToast;
            if (toast4 == null) {
               return;
            }
            toast4.show();
            return;
         }
         FirebaseAnalytics firebaseAnalytics2 = this.analytics;
         if (firebaseAnalytics2 != null) {
            firebaseAnalytics2.logEvent("SAVE_TO_GALLERY", null);
         }
         DialogUtils dialogUtils3 = this.dialogUtils;
         if (dialogUtils3 != null) {
            dialogUtils3.showLoader(this);
            PdfExportViewModel pdfExportViewModel2 = this.finalScreenViewModel;
            if (pdfExportViewModel2 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("finalScreenViewModel");
               throw null;
            }
            PdfFileHelper pdfFileHelper2 = this.fileUtils;
            if (pdfFileHelper2 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("fileUtils");
               throw null;
            }
            String fileName5 = this.fileName;
            if (fileName5 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("fileName");
               throw null;
            }
            pdfExportViewModel2.saveImagesToGallery(pdfFileHelper2, fileName5, arrayList, quality);
            return;
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialogUtils");
            throw null;
         }
      }
   }

   /**
    * Handles every registered view. Quality taps, rename, share and email keep the screen open,
    * while back, modify and done close it with a result.
    */
   @Override
   public void onClick(View view) {
      // A null view is ignored, and so is any id not listed in the switch.
      if (view != null) {
         switch (view.getId()) {
            case R.id.iv_back:
               // With a PDF made, closing returns RESULT_OK and its path. Without one, no result
               // is set, so the caller gets the default cancelled result and only the back event
               // is logged.
               if (this.pdfPath != null) {
                  Intent intent = new Intent();
                  String str = this.pdfPath;
                  if (str != null) {
                     intent.putExtra("pdf_path", str);
                     setResult(RESULT_OK, intent);
                  } else {
                     Intrinsics.throwUninitializedPropertyAccessException("pdfPath");
                     throw null;
                  }
               } else {
                  FirebaseAnalytics firebaseAnalytics = this.analytics;
                  if (firebaseAnalytics != null) {
                     firebaseAnalytics.logEvent("FINAL_SCREEN_BACK", null);
                  }
               }
               finish();
               return;
            // Opens the rename dialog prefilled with the current name. The chosen name applies to
            // later conversions and gallery saves; a PDF that already exists keeps its path.
            case R.id.iv_edit_name:
               DialogUtils dialogUtils2 = this.dialogUtils;
               if (dialogUtils2 != null) {
                  String str2 = this.fileName;
                  if (str2 != null) {
                     dialogUtils2.showRenameDialog(str2, new DeleteListener() {
                        @Override
                        public final void onNameEntered(String fileName) {
                           Intrinsics.checkNotNullParameter(fileName, "fileName");
                           FinalScreen screen = FinalScreen.this;
                           // Only the field and the title change; no file on disk is renamed.
                           screen.fileName = fileName;
                           AppCompatTextView nameView = screen.tvDocumentName;
                           if (nameView != null) {
                              nameView.setText(fileName);
                           } else {
                              Intrinsics.throwUninitializedPropertyAccessException("tvDocumentName");
                              throw null;
                           }
                        }
                     });
                     return;
                  }
                  Intrinsics.throwUninitializedPropertyAccessException("fileName");
                  throw null;
               }
               Intrinsics.throwUninitializedPropertyAccessException("dialogUtils");
               throw null;
            // Indexes follow the qualityTexts and bottomImages order: low 0, medium 1, high 2, max
            // 3.
            case R.id.iv_high:
               selectQuality(2);
               return;
            case R.id.iv_low:
               selectQuality(0);
               return;
            case R.id.iv_max:
               // Max is selectable only for pro users; other users get the purchase screen with
               // request code 100 instead.
               if (this.isPro) {
                  selectQuality(3);
                  return;
               } else {
                  startActivityForResult(new Intent(this, PurchaseActivity.class), 100);
                  return;
               }
            case R.id.iv_medium:
               selectQuality(1);
               return;
            // Sends the PDF when the button is in share mode, and otherwise every scanned image,
            // to one fixed mail package. An exception from starting the chooser, such as when that
            // package is missing, is dropped without a message.
            case R.id.ll_email:
               FirebaseAnalytics firebaseAnalytics2 = this.analytics;
               if (firebaseAnalytics2 != null) {
                  firebaseAnalytics2.logEvent("FINAL_SCREEN_EMAIL", null);
               }
               ArrayList arrayList = new ArrayList();
               // SEND_MULTIPLE carries a list of URIs even when only the single PDF is attached.
               Intent intent2 = new Intent("android.intent.action.SEND_MULTIPLE");
               intent2.setType("text/plain");
               intent2.setPackage("com.google.android.gm");
               // The read grant lets the receiving app open the content URIs from the
               // FileProvider.
               intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
               AppCompatTextView appCompatTextView = this.btnConvertToPdf;
               if (appCompatTextView == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("btnConvertToPdf");
                  throw null;
               } else if (appCompatTextView.getText().equals(getString(R.string.share_pdf))) {
                  // The PDF URI uses the package name plus ".providers", while the image URIs
                  // below use a fixed authority. The two are equal only when the package name is
                  // com.zalrorio.lite, and each must match a declared provider.
                  String authority = getApplicationContext().getPackageName() + ".providers";
                  String pdfPath2 = this.pdfPath;
                  if (pdfPath2 == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("pdfPath");
                     throw null;
                  }
                  Uri uriForFile = FileProvider.getUriForFile(this, authority, new File(pdfPath2));
                  Intrinsics.checkNotNullExpressionValue(uriForFile, "getUriForFile(\n         \u2026                        )");
                  arrayList.add(uriForFile);
               } else {
                  ArrayList<String> arrayList2 = this.imagePaths;
                  if (arrayList2 != null) {
                     for (String realPath : arrayList2) {
                        Uri uriForFile2 = FileProvider.getUriForFile(this, "com.zalrorio.lite.providers", new File(realPath));
                        Intrinsics.checkNotNullExpressionValue(uriForFile2, "getUriForFile(\n         \u2026                        )");
                        arrayList.add(uriForFile2);
                     }
                  }
               }
               // The URIs are attached as the standard stream extra under its literal key.
               intent2.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
               try {
                  startActivity(Intent.createChooser(intent2, "Pick an Email provider"));
                  return;
               } catch (Exception unused) {
                  return;
               }
            // Closes the screen like back, but returns RESULT_CANCELED with the PDF path, so the
            // caller can tell "go back and edit" apart from "done". Without a PDF, no result is
            // set.
            case R.id.ll_modify_edited:
               if (this.pdfPath != null) {
                  Intent intent3 = new Intent();
                  String str3 = this.pdfPath;
                  if (str3 != null) {
                     intent3.putExtra("pdf_path", str3);
                     setResult(RESULT_CANCELED, intent3);
                  } else {
                     Intrinsics.throwUninitializedPropertyAccessException("pdfPath");
                     throw null;
                  }
               } else {
                  FirebaseAnalytics firebaseAnalytics3 = this.analytics;
                  if (firebaseAnalytics3 != null) {
                     firebaseAnalytics3.logEvent("FINAL_SCREEN_BACK", null);
                  }
               }
               finish();
               return;
            // Shares the scanned images through PdfFileHelper.shareFiles. tvDone is shown before
            // the isResumed check, so it appears even when the share is skipped.
            case R.id.ll_share_images:
               FirebaseAnalytics firebaseAnalytics4 = this.analytics;
               if (firebaseAnalytics4 != null) {
                  firebaseAnalytics4.logEvent("SHARE_IMAGES", null);
               }
               AppCompatTextView appCompatTextView2 = this.tvDone;
               if (appCompatTextView2 != null) {
                  appCompatTextView2.setVisibility(View.VISIBLE);
                  // Shares only while the screen is in the foreground.
                  if (this.isResumed) {
                     try {
                        ArrayList<String> arrayList3 = this.imagePaths;
                        if (arrayList3 != null) {
                           ArrayList<Uri> arrayList4 = new ArrayList<>();
                           for (String realPath2 : arrayList3) {
                              Uri uriForFile3 = FileProvider.getUriForFile(this, "com.zalrorio.lite.providers", new File(realPath2));
                              Intrinsics.checkNotNullExpressionValue(uriForFile3, "getUriForFile(\n         \u2026it)\n                    )");
                              arrayList4.add(uriForFile3);
                           }
                           PdfFileHelper pdfFileHelper = this.fileUtils;
                           if (pdfFileHelper != null) {
                              pdfFileHelper.shareFiles(arrayList4);
                              return;
                           }
                           Intrinsics.throwUninitializedPropertyAccessException("fileUtils");
                           throw null;
                        }
                        return;
                     } catch (Exception e) {
                        e.printStackTrace();
                        return;
                     }
                  } else {
                     return;
                  }
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("tvDone");
                  throw null;
               }
            // Converts or shares depending on the button label, after checking storage permission
            // from API 23 on.
            case R.id.tv_convert_pdf:
               // Cleared so that, if the permission prompt below appears, a grant resumes convert
               // or share instead of the gallery save.
               this.pendingGallerySave = false;
               if (Build.VERSION.SDK_INT >= 23) {
                  // The ternary turns the check into 1 for granted and 0 for not granted, so this
                  // branch runs only when write access is missing.
                  if ((ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED ? 1 : 0) == 0) {
                     // Nothing else happens here; onRequestPermissionsResult resumes the action
                     // for request code 5 once access is granted.
                     requestStoragePermission(this);
                     return;
                  }
                  AppCompatTextView appCompatTextView3 = this.btnConvertToPdf;
                  if (appCompatTextView3 != null) {
                     // The button label doubles as the screen's state. While it reads
                     // convert_to_pdf, a tap converts. After showPdfResult changes it to
                     // share_pdf, the same tap calls sharePdf instead. The email action and the
                     // permission callback branch on the same comparison, so any change to these
                     // strings or to when the label is set changes all three paths.
                     if (appCompatTextView3.getText().equals(getString(R.string.convert_to_pdf))) {
                        convertToPdf();
                        return;
                     } else {
                        sharePdf();
                        return;
                     }
                  } else {
                     Intrinsics.throwUninitializedPropertyAccessException("btnConvertToPdf");
                     throw null;
                  }
               } else {
                  // Below API 23 the permission is granted at install, so the label test runs
                  // directly.
                  AppCompatTextView appCompatTextView4 = this.btnConvertToPdf;
                  if (appCompatTextView4 != null) {
                     if (appCompatTextView4.getText().equals(getString(R.string.convert_to_pdf))) {
                        convertToPdf();
                        return;
                     } else {
                        sharePdf();
                        return;
                     }
                  } else {
                     Intrinsics.throwUninitializedPropertyAccessException("btnConvertToPdf");
                     throw null;
                  }
               }
            // Unlike back, done always sets RESULT_OK, adding pdf_path only when a PDF was made.
            case R.id.tv_done:
               FirebaseAnalytics firebaseAnalytics5 = this.analytics;
               if (firebaseAnalytics5 != null) {
                  firebaseAnalytics5.logEvent("FINAL_SCREEN_DONE", null);
               }
               Intent intent4 = new Intent();
               String str4 = this.pdfPath;
               if (str4 != null) {
                  intent4.putExtra("pdf_path", str4);
               }
               setResult(RESULT_OK, intent4);
               finish();
               return;
            // Checks storage permission from API 23 on, then saves the images to the gallery; a
            // missing permission only triggers the request.
            case R.id.tv_gallery:
               if (Build.VERSION.SDK_INT >= 23) {
                  if ((ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED ? 1 : 0) == 0) {
                     requestStoragePermission(this);
                     return;
                  }
                  saveToGallery();
                  return;
               }
               saveToGallery();
               return;
            default:
               return;
         }
      }
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      BillingViewModel billingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
      // ViewModelProvider keeps the same PdfExportViewModel across configuration changes, so work
      // started in it continues when the activity is recreated.
      this.finalScreenViewModel = new ViewModelProvider(this).get(PdfExportViewModel.class);
      this.dialogUtils = new DialogUtils(this);
      this.fileUtils = new PdfFileHelper(this);
      // The database is fetched through a companion getInstance and kept in a field.
      this.database = AppDatabase.companion.getInstance(this);
      View findViewById = findViewById(R.id.iv);
      // checkNotNullExpressionValue throws if the id is missing from the layout, so a missing view
      // fails here rather than at first use.
      Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.iv)");
      this.ivPreview = (ShapeableImageView) findViewById;
      View findViewById2 = findViewById(R.id.iv_low);
      Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.iv_low)");
      this.ivLow = (AppCompatImageView) findViewById2;
      View findViewById3 = findViewById(R.id.iv_medium);
      Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.iv_medium)");
      this.ivMedium = (AppCompatImageView) findViewById3;
      View findViewById4 = findViewById(R.id.iv_high);
      Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.iv_high)");
      this.ivHigh = (AppCompatImageView) findViewById4;
      View findViewById5 = findViewById(R.id.iv_max);
      Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.iv_max)");
      this.ivMax = (AppCompatImageView) findViewById5;
      View findViewById6 = findViewById(R.id.iv_pro);
      Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.iv_pro)");
      this.ivPro = (AppCompatImageView) findViewById6;
      View findViewById7 = findViewById(R.id.tv_low);
      Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.tv_low)");
      this.tvLow = (AppCompatTextView) findViewById7;
      View findViewById8 = findViewById(R.id.tv_medium);
      Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(R.id.tv_medium)");
      this.tvMedium = (AppCompatTextView) findViewById8;
      View findViewById9 = findViewById(R.id.tv_high);
      Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(R.id.tv_high)");
      this.tvHigh = (AppCompatTextView) findViewById9;
      View findViewById10 = findViewById(R.id.tv_max);
      Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(R.id.tv_max)");
      this.tvMax = (AppCompatTextView) findViewById10;
      View findViewById11 = findViewById(R.id.ll_share_images);
      Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(R.id.ll_share_images)");
      this.llShareImages = (LinearLayoutCompat) findViewById11;
      View findViewById12 = findViewById(R.id.tv_convert_pdf);
      Intrinsics.checkNotNullExpressionValue(findViewById12, "findViewById(R.id.tv_convert_pdf)");
      this.btnConvertToPdf = (AppCompatTextView) findViewById12;
      View findViewById13 = findViewById(R.id.tv_gallery);
      Intrinsics.checkNotNullExpressionValue(findViewById13, "findViewById(R.id.tv_gallery)");
      this.btnGallery = (AppCompatTextView) findViewById13;
      View findViewById14 = findViewById(R.id.tv_pic_path);
      Intrinsics.checkNotNullExpressionValue(findViewById14, "findViewById(R.id.tv_pic_path)");
      this.tvPicPath = (AppCompatTextView) findViewById14;
      View findViewById15 = findViewById(R.id.tv_pdf_path);
      Intrinsics.checkNotNullExpressionValue(findViewById15, "findViewById(R.id.tv_pdf_path)");
      this.tvPdfPath = (AppCompatTextView) findViewById15;
      View findViewById16 = findViewById(R.id.tv_done);
      Intrinsics.checkNotNullExpressionValue(findViewById16, "findViewById(R.id.tv_done)");
      this.tvDone = (AppCompatTextView) findViewById16;
      View findViewById17 = findViewById(R.id.tv_page_count);
      Intrinsics.checkNotNullExpressionValue(findViewById17, "findViewById(R.id.tv_page_count)");
      this.tvPageCount = (AppCompatTextView) findViewById17;
      View findViewById18 = findViewById(R.id.iv_back);
      Intrinsics.checkNotNullExpressionValue(findViewById18, "findViewById(R.id.iv_back)");
      this.ivBack = (AppCompatImageView) findViewById18;
      View findViewById19 = findViewById(R.id.tv_document_title);
      Intrinsics.checkNotNullExpressionValue(findViewById19, "findViewById(R.id.tv_document_title)");
      this.tvDocumentName = (AppCompatTextView) findViewById19;
      View findViewById20 = findViewById(R.id.iv_edit_name);
      Intrinsics.checkNotNullExpressionValue(findViewById20, "findViewById(R.id.iv_edit_name)");
      this.ivEditName = (AppCompatImageView) findViewById20;
      View findViewById21 = findViewById(R.id.ll_modify_edited);
      Intrinsics.checkNotNullExpressionValue(findViewById21, "findViewById(R.id.ll_modify_edited)");
      this.llModifyEdited = (LinearLayoutCompat) findViewById21;
      View findViewById22 = findViewById(R.id.ll_email);
      Intrinsics.checkNotNullExpressionValue(findViewById22, "findViewById(R.id.ll_email)");
      this.llEmail = (LinearLayoutCompat) findViewById22;
      // The default name is "Scanner_lite_" plus a timestamp formatted with the pattern shown; the
      // user can replace it through the rename dialog.
      this.fileName = "Scanner_lite_" + new SimpleDateFormat("yyyyMMddmmss").format(new Date());
      AppCompatTextView appCompatTextView = this.tvDocumentName;
      if (appCompatTextView != null) {
         String str = this.fileName;
         if (str != null) {
            appCompatTextView.setText(str);
            // Created on the main looper; onPause clears every callback and message on it.
            this.purchaseHandler = new Handler(Looper.getMainLooper());
            this.analytics = FirebaseAnalytics.getInstance(this);
            // The order Low, Medium, High, Max must match bottomImages and the indexes used in
            // onClick, because selectQuality and getSelectedQuality pair views by position.
            AppCompatTextView[] appCompatTextViewArr = new AppCompatTextView[4];
            AppCompatTextView appCompatTextView2 = this.tvLow;
            if (appCompatTextView2 != null) {
               appCompatTextViewArr[0] = appCompatTextView2;
               AppCompatTextView appCompatTextView3 = this.tvMedium;
               if (appCompatTextView3 != null) {
                  appCompatTextViewArr[1] = appCompatTextView3;
                  AppCompatTextView appCompatTextView4 = this.tvHigh;
                  if (appCompatTextView4 != null) {
                     appCompatTextViewArr[2] = appCompatTextView4;
                     AppCompatTextView appCompatTextView5 = this.tvMax;
                     if (appCompatTextView5 != null) {
                        appCompatTextViewArr[3] = appCompatTextView5;
                        this.qualityTexts = appCompatTextViewArr;
                        AppCompatImageView[] appCompatImageViewArr = new AppCompatImageView[4];
                        AppCompatImageView appCompatImageView = this.ivLow;
                        if (appCompatImageView != null) {
                           appCompatImageViewArr[0] = appCompatImageView;
                           AppCompatImageView appCompatImageView2 = this.ivMedium;
                           if (appCompatImageView2 != null) {
                              appCompatImageViewArr[1] = appCompatImageView2;
                              AppCompatImageView appCompatImageView3 = this.ivHigh;
                              if (appCompatImageView3 != null) {
                                 appCompatImageViewArr[2] = appCompatImageView3;
                                 AppCompatImageView appCompatImageView4 = this.ivMax;
                                 if (appCompatImageView4 != null) {
                                    appCompatImageViewArr[3] = appCompatImageView4;
                                    this.bottomImages = appCompatImageViewArr;
                                    // Runs after both arrays are set, since selectQuality reads
                                    // both and throws if either is still null.
                                    selectQuality(DEFAULT_INDEX);
                                    LinearLayoutCompat linearLayoutCompat = this.llShareImages;
                                    if (linearLayoutCompat != null) {
                                       linearLayoutCompat.setOnClickListener(this);
                                       AppCompatTextView appCompatTextView6 = this.btnConvertToPdf;
                                       if (appCompatTextView6 != null) {
                                          appCompatTextView6.setOnClickListener(this);
                                          AppCompatTextView appCompatTextView7 = this.btnGallery;
                                          if (appCompatTextView7 != null) {
                                             appCompatTextView7.setOnClickListener(this);
                                             AppCompatTextView appCompatTextView8 = this.tvDone;
                                             if (appCompatTextView8 != null) {
                                                appCompatTextView8.setOnClickListener(this);
                                                AppCompatImageView appCompatImageView5 = this.ivBack;
                                                if (appCompatImageView5 != null) {
                                                   appCompatImageView5.setOnClickListener(this);
                                                   AppCompatImageView appCompatImageView6 = this.ivEditName;
                                                   if (appCompatImageView6 != null) {
                                                      appCompatImageView6.setOnClickListener(this);
                                                      LinearLayoutCompat linearLayoutCompat2 = this.llModifyEdited;
                                                      if (linearLayoutCompat2 != null) {
                                                         linearLayoutCompat2.setOnClickListener(this);
                                                         LinearLayoutCompat linearLayoutCompat3 = this.llEmail;
                                                         if (linearLayoutCompat3 != null) {
                                                            linearLayoutCompat3.setOnClickListener(this);
                                                            AppCompatImageView appCompatImageView7 = this.ivLow;
                                                            if (appCompatImageView7 != null) {
                                                               appCompatImageView7.setOnClickListener(this);
                                                               AppCompatImageView appCompatImageView8 = this.ivMedium;
                                                               if (appCompatImageView8 != null) {
                                                                  appCompatImageView8.setOnClickListener(this);
                                                                  AppCompatImageView appCompatImageView9 = this.ivHigh;
                                                                  if (appCompatImageView9 != null) {
                                                                     appCompatImageView9.setOnClickListener(this);
                                                                     AppCompatImageView appCompatImageView10 = this.ivMax;
                                                                     if (appCompatImageView10 != null) {
                                                                        appCompatImageView10.setOnClickListener(this);
                                                                        Intent intent = getIntent();
                                                                        if (intent != null) {
                                                                           Bundle extras = intent.getExtras();
                                                                           // Without extras imagePaths stays null, and convert,
                                                                           // save, email and share then skip the images.
                                                                           this.imagePaths = extras == null ? null : extras.getStringArrayList("IMAGES");
                                                                           Bundle extras2 = intent.getExtras();
                                                                           // getInt returns 0 for a missing "COUNT" key, so the
                                                                           // label can show 0 while images are present; only
                                                                           // missing extras skip it.
                                                                           Integer valueOf = extras2 == null ? null : Integer.valueOf(extras2.getInt("COUNT"));
                                                                           if (valueOf != null) {
                                                                              int intValue = valueOf.intValue();
                                                                              AppCompatTextView appCompatTextView9 = this.tvPageCount;
                                                                              if (appCompatTextView9 != null) {
                                                                                 StringBuilder sb = new StringBuilder();
                                                                                 sb.append(intValue);
                                                                                 appCompatTextView9.setText(sb.toString());
                                                                              } else {
                                                                                 // The message names tvCount rather than the field
                                                                                 // name tvPageCount; the same applies to iv,
                                                                                 // textArray and llEditedModified elsewhere.
                                                                                 Intrinsics.throwUninitializedPropertyAccessException("tvCount");
                                                                                 throw null;
                                                                              }
                                                                           }
                                                                           ArrayList<String> arrayList = this.imagePaths;
                                                                           // The preview shows the last image in the list,
                                                                           // loaded with Glide; an empty list leaves the
                                                                           // preview unset.
                                                                           if (arrayList != null && arrayList.size() > 0) {
                                                                              String lastImagePath = arrayList.get(arrayList.size() - 1);
                                                                              Intrinsics.checkNotNullExpressionValue(lastImagePath, "get(size - 1)");
                                                                              RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(this).load(lastImagePath);
                                                                              ShapeableImageView shapeableImageView = this.ivPreview;
                                                                              if (shapeableImageView != null) {
                                                                                 request.into(shapeableImageView);
                                                                              } else {
                                                                                 Intrinsics.throwUninitializedPropertyAccessException("iv");
                                                                                 throw null;
                                                                              }
                                                                           }
                                                                        }
                                                                        new Thread(new DispatchRunnable(8, this)).start();
                                                                        PdfExportViewModel pdfExportViewModel = this.finalScreenViewModel;
                                                                        if (pdfExportViewModel != null) {
                                                                           // Both observers use this activity as lifecycle
                                                                           // owner, so LiveData delivers only while the screen
                                                                           // is started and drops the observers when it is
                                                                           // destroyed.
                                                                           pdfExportViewModel.saveResult.observe(this, new ForwardingObserver(1, new SaveResultCallback(this)));
                                                                           PdfExportViewModel pdfExportViewModel2 = this.finalScreenViewModel;
                                                                           if (pdfExportViewModel2 != null) {
                                                                              pdfExportViewModel2.pdfResult.observe(this, new PurchaseCropFilterFinalObserver(3, new PdfResultCallback(this)));
                                                                              return;
                                                                           }
                                                                           Intrinsics.throwUninitializedPropertyAccessException("finalScreenViewModel");
                                                                           throw null;
                                                                        }
                                                                        Intrinsics.throwUninitializedPropertyAccessException("finalScreenViewModel");
                                                                        throw null;
                                                                     }
                                                                     Intrinsics.throwUninitializedPropertyAccessException("ivMax");
                                                                     throw null;
                                                                  }
                                                                  Intrinsics.throwUninitializedPropertyAccessException("ivHigh");
                                                                  throw null;
                                                               }
                                                               Intrinsics.throwUninitializedPropertyAccessException("ivMedium");
                                                               throw null;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("ivLow");
                                                            throw null;
                                                         }
                                                         Intrinsics.throwUninitializedPropertyAccessException("llEmail");
                                                         throw null;
                                                      }
                                                      Intrinsics.throwUninitializedPropertyAccessException("llEditedModified");
                                                      throw null;
                                                   }
                                                   Intrinsics.throwUninitializedPropertyAccessException("ivEditName");
                                                   throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("ivBack");
                                                throw null;
                                             }
                                             Intrinsics.throwUninitializedPropertyAccessException("tvDone");
                                             throw null;
                                          }
                                          Intrinsics.throwUninitializedPropertyAccessException("btnGallery");
                                          throw null;
                                       }
                                       Intrinsics.throwUninitializedPropertyAccessException("btnConvertToPdf");
                                       throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("llShareImages");
                                    throw null;
                                 }
                                 Intrinsics.throwUninitializedPropertyAccessException("ivMax");
                                 throw null;
                              }
                              Intrinsics.throwUninitializedPropertyAccessException("ivHigh");
                              throw null;
                           }
                           Intrinsics.throwUninitializedPropertyAccessException("ivMedium");
                           throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("ivLow");
                        throw null;
                     }
                     Intrinsics.throwUninitializedPropertyAccessException("tvMax");
                     throw null;
                  }
                  Intrinsics.throwUninitializedPropertyAccessException("tvHigh");
                  throw null;
               }
               Intrinsics.throwUninitializedPropertyAccessException("tvMedium");
               throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tvLow");
            throw null;
         }
         Intrinsics.throwUninitializedPropertyAccessException("fileName");
         throw null;
      }
      Intrinsics.throwUninitializedPropertyAccessException("tvDocumentName");
      throw null;
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      Intrinsics.checkNotNullParameter(permissions, "permissions");
      Intrinsics.checkNotNullParameter(grantResults, "grantResults");
      if (requestCode != 5) {
         super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      } else if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
         // Resumes whichever action asked for permission, chosen by the flag that saveToGallery or
         // the convert button left.
         if (this.pendingGallerySave) {
            saveToGallery();
            return;
         }
         AppCompatTextView appCompatTextView = this.btnConvertToPdf;
         if (appCompatTextView != null) {
            if (appCompatTextView.getText().equals(getString(R.string.convert_to_pdf))) {
               convertToPdf();
               return;
            } else {
               sharePdf();
               return;
            }
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("btnConvertToPdf");
            throw null;
         }
      } else if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
         Snackbar.make(findViewById(android.R.id.content), R.string.need_storage_permission, Snackbar.LENGTH_LONG).show();
      } else {
         // Otherwise the permission can no longer be requested from here, so the snackbar offers a
         // settings action.
         Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), R.string.need_storage_permission, Snackbar.LENGTH_LONG);
         AppSettingsClickListener settingsListener = new AppSettingsClickListener(this);
         snackbar.setAction(snackbar.getContext().getText(R.string.settings), settingsListener);
         snackbar.show();
      }
   }

   @Override
   public final int getLayoutId() {
      return R.layout.activity_final_screen;
   }

   @Override
   public final void onReady() {
   }

   // Highlights the option at the given index and resets the others
   public final void selectQuality(int selectedIndex) {
      // An index outside 0 to 3, such as -1, matches no position, so every option is reset and
      // none is selected.
      AppCompatTextView[] appCompatTextViewArr = this.qualityTexts;
      if (appCompatTextViewArr == null) {
         Intrinsics.throwUninitializedPropertyAccessException("textArray");
         throw null;
      }
      int length = appCompatTextViewArr.length;
      int textIndex = 0;
      int position = 0;
      while (textIndex < length) {
         TextView textView = appCompatTextViewArr[textIndex];
         int nextPosition = position + 1;
         // qualityTexts and bottomImages must both hold four views in the same order, because the
         // text and the image at the same position are updated as one option.
         if (selectedIndex == position) {
            // The chosen option gets the accent colour and the selected icon; getSelectedQuality
            // later finds it by that icon.
            textView.setTextColor(ContextCompat.getColor(this, R.color.purple_500));
            AppCompatImageView[] appCompatImageViewArr = this.bottomImages;
            if (appCompatImageViewArr == null) {
               Intrinsics.throwUninitializedPropertyAccessException("bottomImages");
               throw null;
            }
            appCompatImageViewArr[position].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_quality_selected));
         } else if (position > 2) {
            if (this.isPro) {
               textView.setTextColor(ContextCompat.getColor(this, R.color.compress_color));
               AppCompatImageView[] appCompatImageViewArr2 = this.bottomImages;
               if (appCompatImageViewArr2 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("bottomImages");
                  throw null;
               }
               appCompatImageViewArr2[position].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_circle_quality));
               AppCompatImageView appCompatImageView = this.ivPro;
               if (appCompatImageView != null) {
                  // Hiding the pro badge here means it disappears on any redraw for a pro user,
                  // whichever option is selected.
                  appCompatImageView.setVisibility(View.GONE);
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("ivPro");
                  throw null;
               }
            }
         } else {
            // Low, Medium and High are always reset when not chosen.
            textView.setTextColor(ContextCompat.getColor(this, R.color.compress_color));
            AppCompatImageView[] appCompatImageViewArr3 = this.bottomImages;
            if (appCompatImageViewArr3 != null) {
               appCompatImageViewArr3[position].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_circle_quality));
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("bottomImages");
               throw null;
            }
         }
         textIndex++;
         position = nextPosition;
      }
   }

   @Override
   public final void onBackPressed() {
      if (this.pdfPath != null) {
         Intent intent = new Intent();
         String str = this.pdfPath;
         if (str != null) {
            intent.putExtra("pdf_path", str);
            setResult(RESULT_OK, intent);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("pdfPath");
            throw null;
         }
      } else {
         FirebaseAnalytics firebaseAnalytics = this.analytics;
         if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("FINAL_SCREEN_BACK", null);
         }
      }
      finish();
   }

   /**
    * Shares the created PDF through PdfFileHelper.shareFile; does nothing when no PDF has been
    * made.
    */
   public final void sharePdf() {
      if (this.pdfPath != null) {
         PdfFileHelper pdfFileHelper = this.fileUtils;
         if (pdfFileHelper != null) {
            String str = this.pdfPath;
            if (str != null) {
               pdfFileHelper.shareFile(new File(str));
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("pdfPath");
               throw null;
            }
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("fileUtils");
            throw null;
         }
      }
   }

   @Override
   public final void onPause() {
      super.onPause();
      this.isResumed = false;
      Handler handler = this.purchaseHandler;
      if (handler != null) {
         // A null token removes every callback and message on the handler.
         handler.removeCallbacksAndMessages(null);
         DialogUtils dialogUtils2 = this.dialogUtils;
         if (dialogUtils2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogUtils");
            throw null;
         }
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("purchaseHandler");
         throw null;
      }
   }

   @Override
   public final void onResume() {
      super.onResume();
      this.isResumed = true;
      // The PDF result is handled before the image result. If both are waiting, both run, each one
      // reading and clearing its own field.
      if (this.pendingPdfResult != null) {
         DialogUtils dialogUtils2 = this.dialogUtils;
         if (dialogUtils2 != null) {
            dialogUtils2.hideLoader();
            showPdfResult();
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialogUtils");
            throw null;
         }
      }
      if (this.pendingImageSave != null) {
         DialogUtils dialogUtils3 = this.dialogUtils;
         if (dialogUtils3 != null) {
            dialogUtils3.hideLoader();
            showImageSaveResult();
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialogUtils");
            throw null;
         }
      }
   }
}
