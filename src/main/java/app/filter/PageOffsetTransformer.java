package app.filter;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds a start and an end scale for pages; both are fixed at construction and never changed here.
 */
public final class PageOffsetTransformer implements ViewPager2.PageTransformer {

    public final float startScale;

    public final float endScale;

    public PageOffsetTransformer(float startScale, float endScale) {
        this.startScale = startScale;
        this.endScale = endScale;
    }

    /** Pulls the neighbouring pages in so that their edge shows beside the current page. */
    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(-(startScale + endScale) * position);
    }
}
