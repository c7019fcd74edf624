package app.filter;

@xc.e_2(
   c = "com.zalrorio.lite.ui.filterscreen.FilterViewModel",
   f = "FilterViewModel.kt",
   l = {343},
   m = "applyFilter"
)
public final class ApplyFilterContinuation extends xc.c {
   // Carries a suspended applyFilter call between resumptions. Label and result hold its progress.
   public FilterViewModel cachedViewModel;
   public Object result;
   public int label;
   public final FilterViewModel viewModel;

   public ApplyFilterContinuation(FilterViewModel viewModel, vc.d_2<? super ApplyFilterContinuation> completion) {
      super((vc.d_2) completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object i(Object result) {
      this.result = result;
      // the sign bit marks a resumed call
      this.label |= Integer.MIN_VALUE;
      // Re-enters applyFilter with this object as its continuation. The result is stored before
      // the call so it is there on resume.
      return FilterViewModel.applyFilter(this.viewModel, null, null, 0.0F, this);
   }
}
