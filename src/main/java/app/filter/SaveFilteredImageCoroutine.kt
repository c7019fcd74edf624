/*
 * Starts a save run: it gives the view model a fresh Job, then suspends in pdfCreation until the
 * output paths are published.
 */
package app.filter

import model.ImageItem
import app.ui.FilterFactory.FilterType
import java.util.ArrayList
import kotlinx.coroutines.Job

suspend fun saveFilteredImage(filterViewModel: FilterViewModel,
                              pages : ArrayList<ImageItem>?,
                              finalPdf: String?,
                              importFrom: Int,
                              mFilterType: FilterType?)
{
    // pdfCreation reads job, so this must come first.
    filterViewModel.job = Job()
     filterViewModel.pdfCreation(pages,finalPdf,importFrom,mFilterType)
}
