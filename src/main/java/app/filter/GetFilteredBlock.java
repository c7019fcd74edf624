/*
 * Renders every page in items with a filter and writes each result into a folder named folderName
 * under Filter in the app's files directory. It returns the saved paths in page order. It first
 * replaces viewModel.imageLoader with a new loader built from the application, so later users of
 * that field get this one. For each page it chooses the edited or original file and picks the
 * filter type. It then filters and rotates the image, compresses it at quality 100 and posts the
 * page number to pageCount. A page whose image does not load, or whose steps throw, is skipped and
 * adds no path.
 */
package app.filter;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import loader.ImageLoadTask;
import model.ImageItem;
import app.ui.FilterFactory;

@DebugMetadata(
   c = "com.zalrorio.lite.ui.filterscreen.FilterViewModel$getFiltered$2",
   f = "FilterViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class GetFilteredBlock extends SuspendLambda implements Function2<Object, Object, Object> {
   public final FilterViewModel viewModel;
   public final ArrayList<ImageItem> items;
   public final String folderName;
   public final int filterId;
   public final FilterFactory.FilterType filterType;

   public GetFilteredBlock(FilterViewModel viewModel, ArrayList<ImageItem> items, String folderName, int filterId, FilterFactory.FilterType filterType, Continuation<? super GetFilteredBlock> completion) {
      super(2, (Continuation) completion);
      this.viewModel = viewModel;
      this.items = items;
      this.folderName = folderName;
      this.filterId = filterId;
      this.filterType = filterType;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation) new GetFilteredBlock(this.viewModel, this.items, this.folderName, this.filterId, this.filterType, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((GetFilteredBlock) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      FilterViewModel viewModel = this.viewModel;
      ArrayList<ImageItem> items = this.items;
      String folderName = this.folderName;
      int filterId = this.filterId;
      FilterFactory.FilterType filterType = this.filterType;
      viewModel.getClass();
      ArrayList<String> outputPaths = new ArrayList<>();
      Application application = viewModel.application;
      // The loader is set up once here and reused for every page below; each page overwrites the
      // effect and bitmap stored on it.
      ib.a_2 imageLoader = new ib.a_2(application);
      viewModel.imageLoader = imageLoader;
      imageLoader.d = 1;
      ib.f_2 pipeline = imageLoader.a;
      pipeline.p = 1;
      pipeline.c(new ib.d_2(pipeline));
      imageLoader.c = null;
      // Filter is made before folderName inside it, because mkdir creates only one level.
      File filesDir = viewModel.application.getFilesDir();
      File filterDir = new File(filesDir, "Filter");
      if (!filterDir.exists()) {
         filterDir.mkdir();
      }

      File outputDir = new File(filterDir, folderName);
      if (!outputDir.exists()) {
         outputDir.mkdir();
      }

      int index = 0;
      // index counts pages from 0 and position from 1. position is what pageCount receives, so the
      // third page posts 3.
      for (Object element : items) {
         int position = index + 1;
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
            throw null;
         }

         ImageItem item = (ImageItem) element;

         try {
            // Files are named by page index, for example filter_2.png for the third page. A new
            // run into the same folder writes over earlier files.
            File outputFile = new File(outputDir, "filter_" + index + ".png");
            String originImagePath;
            // An edited copy wins over the original. A page with neither path throws here and is
            // skipped by the catch.
            if (items.get(index).getEditedPath() == null) {
               originImagePath = items.get(index).getPath();
               Intrinsics.checkNotNull(originImagePath);
            } else {
               originImagePath = items.get(index).getEditedPath();
               Intrinsics.checkNotNull(originImagePath);
            }

            // pages that were not touched by the last apply-all get the given filter
            FilterFactory.FilterType type;
            if (item.getFilterValue() != filterId) {
               type = filterType;
            } else {
               type = item.getFilterType();
            }

            // The page is loaded with the view model's screenWidth and screenHeight; a null result
            // skips the page with nothing saved or posted.
            ImageLoadTask.Result image = viewModel.loadScaledImage(viewModel.screenWidth, viewModel.screenHeight, originImagePath);
            if (image != null) {
               if (type != FilterFactory.FilterType.NONE) {
                  Intrinsics.checkNotNullParameter(type, "type");
                  // Ordinals 1 to 4 each select their own effect class. Every other type except
                  // NONE gets the fallback effect from the last branch.
                  int ordinal = type.ordinal();
                  jb.e_2 effect;
                  if (ordinal == 1) {
                     effect = new jb.b_2();
                  } else if (ordinal == 2) {
                     effect = new jb.a_2();
                  } else if (ordinal == 3) {
                     effect = new jb.g_2();
                  } else if (ordinal == 4) {
                     effect = new jb.f_2();
                  } else {
                     effect = new ib.g_2();
                  }

                  ib.a_2 loader = viewModel.imageLoader;
                  Intrinsics.checkNotNull(loader);
                  // The effect is stored before the source bitmap, and the output comes from the
                  // stored bitmap. A null bitmap is stored but not handed to the pipeline.
                  loader.b = effect;
                  ib.f_2 renderer = loader.a;
                  renderer.getClass();
                  renderer.c(new ib.c(renderer, effect));
                  loader = viewModel.imageLoader;
                  Intrinsics.checkNotNull(loader);
                  Bitmap source = image.getBitmap();
                  loader.c = source;
                  renderer = loader.a;
                  renderer.getClass();
                  if (source != null) {
                     renderer.c(new ib.e_2(renderer, source));
                  }

                  loader = viewModel.imageLoader;
                  Intrinsics.checkNotNull(loader);
                  Bitmap current = loader.c;
                  loader = viewModel.imageLoader;
                  Intrinsics.checkNotNull(loader);
                  Bitmap filtered = loader.a(current);
                  Matrix matrix = new Matrix();
                  float degrees;
                  // The rotation follows the file used: rotationCustom for an edited page,
                  // originalRotation otherwise. For example, 90 swaps the bitmap's width and
                  // height.
                  if (item.getEditedPath() == null) {
                     degrees = item.getOriginalRotation();
                  } else {
                     degrees = item.getRotationCustom();
                  }

                  matrix.postRotate(degrees);
                  Bitmap rotated = Bitmap.createBitmap(filtered, 0, 0, filtered.getWidth(), filtered.getHeight(), matrix, true);
                  String outputPath = outputDir.getPath();
                  File file = new File(outputPath, "filter_" + index + ".png");
                  // try-with-resources closes the stream even when compress throws; the file is
                  // the same one outputFile names.
                  try (FileOutputStream out = new FileOutputStream(file)) {
                     rotated.compress(Bitmap.CompressFormat.JPEG, 100, out);
                  }
                  // LiveData.postValue may be called from any thread. Observers can miss values
                  // posted in quick succession and see only the latest.
                  viewModel.pageCount.postValue(position);
                  // All three bitmaps are freed as soon as the page is written, before the next
                  // page is loaded.
                  current.recycle();
                  filtered.recycle();
                  rotated.recycle();
                  outputPaths.add(outputFile.getPath());
               } else {
                  // NONE skips the loader and only rotates the loaded bitmap, using the same
                  // edited-or-original rotation rule.
                  Matrix matrix = new Matrix();
                  matrix.postRotate(item.getEditedPath() != null ? item.getRotationCustom() : item.getOriginalRotation());
                  Bitmap source = image.getBitmap();
                  Bitmap bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), image.getBitmap().getHeight(), matrix, true);
                  String outputPath = outputDir.getPath();
                  File file = new File(outputPath, "filter_" + index + ".png");
                  try (FileOutputStream out = new FileOutputStream(file)) {
                     bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                  }
                  viewModel.pageCount.postValue(position);
                  bitmap.recycle();
                  outputPaths.add(outputFile.getPath());
               }
            }
         } catch (Exception e) {
            // a page that fails is left out of the result
         }

         index = position;
      }

      // Skipped pages leave no entry, so this list can be shorter than items, and its positions
      // may not match page indices.
      return outputPaths;
   }
}
