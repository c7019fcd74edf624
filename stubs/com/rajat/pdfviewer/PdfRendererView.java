// Stand-in for Pdf-Viewer's PdfRendererView (com.rajat.pdfviewer), whose served build needs Compose
// and whose pages come from android.graphics.pdf.PdfRenderer, which renders nothing on this host.
// The pages are rendered from the file for real with PDFBox (pc.c), one image per page in a
// vertical list, with the page counter the app's PageIndicatorScrollListener drives. Members as
// the callers name them: b(file) initWithFile, a the core, g whether it is set up, a() the page
// counter, f the runnable that hides it.
package com.rajat.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;

import app.pdf.PageIndicatorScrollListener;

public class PdfRendererView extends FrameLayout {
    public pc.c a;
    public boolean g;
    public final Runnable f;
    public StatusCallBack statusListener;
    public int totalPageCount;

    private final RecyclerView recyclerView;
    private final TextView pageNo;

    public PdfRendererView(Context context) {
        this(context, null);
    }

    public PdfRendererView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pageNo = new TextView(context);
        pageNo.setId(com.zalrorio.lite.R.id.pageNo);
        pageNo.setVisibility(View.GONE);
        addView(pageNo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        f = new androidx.activity.h_2(9, this);
        recyclerView.addOnScrollListener(new PageIndicatorScrollListener(this));
    }

    /** initWithFile: opens the PDF; a file that is not a readable PDF throws. */
    public void b(File file) throws IOException {
        closePdfRender();
        a = new pc.c(file);
        g = true;
        totalPageCount = a.getPageCount();
        recyclerView.setAdapter(new PageAdapter(a));
    }

    /** The page counter ("n of N"). */
    public View a() {
        return pageNo;
    }

    public void setStatusListener(StatusCallBack listener) {
        statusListener = listener;
    }

    public void closePdfRender() {
        if (g) {
            a.close();
            g = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        closePdfRender();
    }

    /** StatusCallBack: a is onPageChanged. */
    public interface StatusCallBack {
        void a();
    }

    private static final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final pc.c core;

        PageAdapter(pc.c core) {
            this.core = core;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView page = new ImageView(parent.getContext());
            page.setAdjustViewBounds(true);
            page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Bitmap bitmap = core.renderPage(position);
            ((ImageView) holder.itemView).setImageBitmap(bitmap);
        }

        @Override
        public int getItemCount() {
            return core.getPageCount();
        }
    }
}
