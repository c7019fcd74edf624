/*
 * Turns a PDF into one image file per page and returns them as ImageItem entries. When source is
 * given, it is used as the password to open the file at path, and a copy is written to the cache
 * directory and read from there. Otherwise path is read directly, after giving it a .pdf ending by
 * renaming the file or appending to the string. Each page is drawn at twice its size and saved as
 * extract_N.png in the cache directory. The page total goes to selectedMutable and a running count
 * to pageIndexMutable.
 */
package app.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import com.lowagie.text.DocumentException;
import com.lowagie.text.exceptions.BadPasswordException;
import com.lowagie.text.exceptions.InvalidPdfException;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import kotlin.io.FilesKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import pdfrender.PdfRenderer;
import android.os.ParcelFileDescriptor;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import model.ImageItem;

@DebugMetadata(
   c = "com.zalrorio.lite.ui.filterscreen.FilterViewModel$getPages$2",
   f = "FilterViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class GetPagesBlock extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String source;
   public final FilterViewModel viewModel;
   public final String path;

   public GetPagesBlock(FilterViewModel viewModel, String source, String path, Continuation completion) {
      super(2, completion);
      this.source = source;
      this.viewModel = viewModel;
      this.path = path;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      String source = this.source;
      // Each start gets a fresh instance with the same view model, source and path.
      return (Continuation) new GetPagesBlock(this.viewModel, source, this.path, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((GetPagesBlock) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The whole body is wrapped so any Throwable, including checked PDF and IO exceptions,
      // leaves through sneakyThrow unchanged.
      try {
         ResultKt.throwOnFailure(result);
         ArrayList<ImageItem> pages = new ArrayList<>();
         String source = this.source;
         String pdfPath;
         // A non-null source means the file at path must be opened with that password.
         if (source != null) {
            FilterViewModel viewModel = this.viewModel;
            String path = this.path;
            viewModel.getClass();
            File pdfFile = new File(path);
            PdfReader reader = null;
            PdfStamper stamper = null;

            // writes a copy of the document, opened with the given bytes, into the cache directory
            try {
               byte[] bytes = source.getBytes(Charsets.UTF_8);
               Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
               // A wrong password or a damaged file throws here. The catches below close whatever
               // was opened and rethrow the same exception.
               reader = new PdfReader(path, bytes);
               // The copy is named after the input without its extension, plus .pdf. For example,
               // report.data becomes report.pdf in the cache directory.
               File outputFile = new File(viewModel.application.getCacheDir(), FilesKt.getNameWithoutExtension(pdfFile) + ".pdf");
               // An old copy is deleted first so the stamper writes a fresh file.
               if (outputFile.exists()) {
                  outputFile.delete();
               }

               FileOutputStream stream = new FileOutputStream(outputFile.getPath());
               stamper = new PdfStamper(reader, stream);
               // Closing the stamper writes the copy out; the reader is closed after it.
               stamper.close();
               reader.close();
            } catch (BadPasswordException e) {
               if (stamper != null) {
                  stamper.close();
               }

               if (reader != null) {
                  reader.close();
               }

               throw e;
            } catch (InvalidPdfException e) {
               if (stamper != null) {
                  stamper.close();
               }

               if (reader != null) {
                  reader.close();
               }

               throw e;
            } catch (DocumentException e) {
               if (stamper != null) {
                  stamper.close();
               }

               if (reader != null) {
                  reader.close();
               }

               throw e;
            }

            // The copy's path is rebuilt from the full input name. For report.pdf this gives
            // cache/report.pdf. For report, .pdf is appended below, giving cache/report.pdf, which
            // also matches the file written above.
            File cacheDir = viewModel.application.getCacheDir();
            String name = new File(path).getName();
            pdfPath = new File(cacheDir, name).getPath();
            // ".pdf" is appended only when the path does not end with ".pdf".
            if (pdfPath != null && !StringsKt.endsWith(pdfPath, ".pdf", false)) {
               pdfPath = pdfPath + ".pdf";
            }
         } else {
            pdfPath = this.path;
            // A path with no extension is renamed on disk to end in .pdf, and the new name is used
            // only if the rename succeeded. A path with another extension only gets .pdf appended
            // to the string, for example scan.tmp becomes scan.tmp.pdf, and the file is not
            // renamed.
            if (FilesKt.getExtension(new File(pdfPath)).length() == 0) {
               File file = new File(pdfPath);
               String renamedPath = pdfPath + ".pdf";
               if (file.renameTo(new File(renamedPath))) {
                  pdfPath = pdfPath + ".pdf";
               }
            } else if (pdfPath != null && !StringsKt.endsWith(pdfPath, ".pdf", false)) {
               pdfPath = pdfPath + ".pdf";
            }
         }

         try {
            // Opened read-only. Open or read errors are printed, and the pages gathered so far are
            // returned.
            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(new File(pdfPath), ParcelFileDescriptor.MODE_READ_ONLY);
            if (descriptor != null) {
               PdfRenderer renderer = new PdfRenderer(descriptor);
               int totalPage = renderer.getPageCount();
               // The total is posted before any rendering, so observers know it before
               // pageIndexMutable starts counting.
               this.viewModel.selectedMutable.postValue(totalPage);
               int i = 0;
               while (i < totalPage) {
                  PdfRenderer.Page page = renderer.openPage(i);
                  // Twice the page size in each dimension, for example a 600 by 800 page gives
                  // 1200 by 1600.
                  Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2, Bitmap.Config.ARGB_8888);
                  Canvas canvas = new Canvas(bitmap);
                  // The fill comes before rendering, so areas the page leaves empty keep that
                  // color instead of staying transparent.
                  canvas.drawColor(-1);
                  canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
                  page.render(bitmap, null, null, 1);
                  page.close();
                  // Files are named by page index in the cache directory, so a later run writes
                  // over them.
                  File file = new File(this.viewModel.application.getCacheDir(), "extract_" + i + ".png");
                  FilterViewModel viewModel = this.viewModel;
                  Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
                  FilterViewModel.saveBitmapAsJpeg(viewModel, bitmap, file);
                  ImageItem pageItem = new ImageItem();
                  pageItem.setPath(file.getPath());
                  pages.add(pageItem);
                  // Incremented before posting, so the first finished page posts 1 and the last
                  // posts totalPage.
                  i++;
                  // reports how many pages are done
                  this.viewModel.pageIndexMutable.postValue(i);
               }

               renderer.close();
               return pages;
            }
         } catch (IOException | SecurityException e) {
            e.printStackTrace();
         }

         // Reached when the descriptor is null or an IO or security error was caught; the list may
         // then be empty or partial.
         return pages;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions that the overridden method does not declare
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original Throwable is thrown as is and nothing
      // is ever returned.
      throw (T) thrown;
   }
}
