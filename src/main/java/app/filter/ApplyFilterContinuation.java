/*
 * Holds the paused state of FilterViewModel.applyFilter so that call can stop and later go on. The
 * label and result fields record where it stopped and what it got back, and invokeSuspend enters
 * applyFilter again with this object.
 */
package app.filter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.zalrorio.lite.ui.filterscreen.FilterViewModel",
   f = "FilterViewModel.kt",
   l = {343},
   m = "applyFilter"
)
public final class ApplyFilterContinuation extends ContinuationImpl {
   public FilterViewModel cachedViewModel;
   public Object result;
   public int label;
   public final FilterViewModel viewModel;

   public ApplyFilterContinuation(FilterViewModel viewModel, Continuation<? super ApplyFilterContinuation> completion) {
      super((Continuation) completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit marks a resumed call
      this.label |= Integer.MIN_VALUE;
      // This object is passed as the continuation, so applyFilter sees the marked label and picks
      // up its saved state instead of starting over.
      return FilterViewModel.applyFilter(this.viewModel, null, null, 0.0F, this);
   }
}
