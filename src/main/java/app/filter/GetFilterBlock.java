/*
 * Builds the preview thumbnails for the filter list as a coroutine body. It loads the image at
 * path with loadScaledImage(70, 70, path), then walks the FilterModel list in order. It sets each
 * item's rotation and, for types with ordinal 1 to 4, runs the rotated image through the view
 * model's shared imageLoader with that type's effect. It checks viewModel.thumbnailJob for every
 * item and leaves items unchanged once that job is not active. It returns the same list, or null
 * when the image does not load or any step throws.
 */
package app.filter;

import android.graphics.Bitmap;
import android.graphics.Matrix;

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
import model.FilterModel;
import app.ui.FilterFactory;

@DebugMetadata(
   c = "com.zalrorio.lite.ui.filterscreen.FilterViewModel$getFilter$2",
   f = "FilterViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class GetFilterBlock extends SuspendLambda implements Function2<Object, Object, Object> {
   public final FilterViewModel viewModel;
   public final String path;
   public final ArrayList<FilterModel> items;
   public final float rotation;

   public GetFilterBlock(FilterViewModel viewModel, String path, ArrayList<FilterModel> items, float rotation, Continuation<? super GetFilterBlock> completion) {
      super(2, (Continuation) completion);
      this.viewModel = viewModel;
      this.path = path;
      this.items = items;
      this.rotation = rotation;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Each start gets a fresh instance holding the same captured view model, path, list and
      // rotation; the scope value is not kept.
      return (Continuation) new GetFilterBlock(this.viewModel, this.path, this.items, this.rotation, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Starts the body at once, passing Unit as the first result.
      return ((GetFilterBlock) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);

      try {
         ImageLoadTask.Result image = this.viewModel.loadScaledImage(70, 70, this.path);
         if (image != null) {
            ArrayList<FilterModel> items = this.items;
            FilterViewModel viewModel = this.viewModel;
            float rotation = this.rotation;
            int index = 0;
            // index follows the list position so items.set can write back. The negative check
            // stops the count from wrapping past Integer.MAX_VALUE unnoticed.
            for (Object element : items) {
               int nextIndex = index + 1;
               if (index < 0) {
                  CollectionsKt.throwIndexOverflow();
                  throw null;
               }

               FilterModel item = (FilterModel) element;
               kotlinx.coroutines.Job job = viewModel.thumbnailJob;
               // thumbnailJob must be set before this body runs, or this throws a
               // NullPointerException, which the catch below turns into a null result.
               Intrinsics.checkNotNull(job);
               // An inactive job skips the item but the loop keeps going, so the list is still
               // returned with the skipped items as they were.
               if (job.isActive()) {
                  item.setRotation(rotation);
                  // Ordinal 0 only rotates the source image. Ordinals 1 to 4 also apply an effect
                  // from FilterFactory.createFilter. Any other ordinal leaves the item without a
                  // new thumbnail.
                  int ordinal = item.getFilterType().ordinal();
                  if (ordinal != 0) {
                     if (ordinal == 1 || ordinal == 2 || ordinal == 3 || ordinal == 4) {
                        FilterFactory factory = viewModel.filterProcessor;
                        FilterFactory.FilterType type = item.getFilterType();
                        factory.getClass();
                        jb.e_2 effect = FilterFactory.createFilter(type);
                        Matrix matrix = new Matrix();
                        matrix.postRotate(image.getRotation());
                        Bitmap source = image.getBitmap();
                        // The pixels are turned by the loaded image's own rotation; the rotation
                        // set on the item above is only recorded on it.
                        Bitmap bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), image.getBitmap().getHeight(), matrix, true);
                        ib.a_2 imageLoader = viewModel.imageLoader;
                        Intrinsics.checkNotNull(imageLoader);
                        // The bitmap and then the effect are stored on the loader in
                        // viewModel.imageLoader, which must already exist. The thumbnail is made
                        // from the stored bitmap, so each item replaces what the previous one left
                        // there.
                        imageLoader.c = bitmap;
                        ib.f_2 pipeline = imageLoader.a;
                        pipeline.getClass();
                        if (bitmap != null) {
                           pipeline.c(new ib.e_2(pipeline, bitmap));
                        }

                        imageLoader = viewModel.imageLoader;
                        Intrinsics.checkNotNull(imageLoader);
                        imageLoader.b = effect;
                        pipeline = imageLoader.a;
                        pipeline.getClass();
                        pipeline.c(new ib.c(pipeline, effect));
                        imageLoader = viewModel.imageLoader;
                        Intrinsics.checkNotNull(imageLoader);
                        Bitmap current = imageLoader.c;
                        imageLoader = viewModel.imageLoader;
                        Intrinsics.checkNotNull(imageLoader);
                        Bitmap thumbnail = imageLoader.a(current);
                        item.setThumbnail(thumbnail);
                        // Puts the same object back at its index; the list is changed in place and
                        // is also the return value.
                        items.set(index, item);
                     }
                  } else {
                     Matrix matrix = new Matrix();
                     matrix.postRotate(image.getRotation());
                     Bitmap source = image.getBitmap();
                     Bitmap thumbnail = Bitmap.createBitmap(source, 0, 0, source.getWidth(), image.getBitmap().getHeight(), matrix, true);
                     item.setThumbnail(thumbnail);
                     items.set(index, item);
                  }
               }

               index = nextIndex;
            }

            return items;
         }
      } catch (Exception e) {
         // The failure is printed and control falls through to return null, the same result as an
         // image that does not load.
         e.printStackTrace();
      }

      return null;
   }
}
