/*
 * Keeps a page label on a PdfRendererView in step with its RecyclerView. onScrolled writes "N of
 * total" from the first completely visible item, makes the pageNo view visible and notifies the
 * status listener. onScrollStateChanged posts pdfView.f three seconds after scrolling goes idle
 * and cancels it while scrolling resumes, so it runs only after three seconds of rest.
 */
package app.pdf

import android.view.View
import android.widget.TextView
import androidx.activity.h_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrorio.lite.R
import com.rajat.pdfviewer.PdfRendererView

class PageIndicatorScrollListener(@JvmField val pdfView: PdfRendererView) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The cast throws if the RecyclerView uses any other layout manager.
        val layoutManager = recyclerView.getLayoutManager() as LinearLayoutManager
        val iFindFirstCompletelyVisibleItemPosition =
            layoutManager.findFirstCompletelyVisibleItemPosition()

        val textViewPageCount = pdfView.a() as TextView
        if (iFindFirstCompletelyVisibleItemPosition != RecyclerView.NO_POSITION) {
            // Positions are zero-based, so item 0 of a 12-page document shows "1 of 12"; with no
            // completely visible item the previous text stays.
            textViewPageCount.text =
                (iFindFirstCompletelyVisibleItemPosition + 1).toString() + " of " + pdfView.totalPageCount.toString()
        }

        textViewPageCount.findViewById<TextView>(R.id.pageNo).setVisibility(View.VISIBLE)
        // At the first page a separate h_2(9, pdfView) runnable is also posted;
        // onScrollStateChanged removes only pdfView.f, so this one is not cancelled by further
        // scrolling.
        if (iFindFirstCompletelyVisibleItemPosition == 0) {
            (pdfView.a() as TextView).postDelayed(
                h_2(9, pdfView),
                3000
            )
        }

        // The listener is called both when a completely visible item exists and when only a partly
        // visible one does; a null listener ends the method early.
        if (iFindFirstCompletelyVisibleItemPosition != RecyclerView.NO_POSITION) {
            val listener = pdfView.statusListener
            if (listener == null) {
                return
            }
            pdfView.totalPageCount
            listener.a()
        } else if (layoutManager.findFirstVisibleItemPosition() != RecyclerView.NO_POSITION) {
            val listener = pdfView.statusListener
            if (listener == null) {
                return
            }

            pdfView.totalPageCount
            listener.a()
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Each new scroll removes the pending post, so repeated scrolls only push the three-second
        // wait back.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            (pdfView.a() as TextView?)!!.postDelayed(this.pdfView.f, 3000)
        } else {
            (pdfView.a() as TextView?)!!.removeCallbacks(this.pdfView.f)
        }
    }
}
