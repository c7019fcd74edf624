/*
 * Checks that FetchFilesContinuation, run as a coroutine on Dispatchers.IO, lists only the PDF
 * files in PdfFileHelper's folder, newest first. It also checks that the extension match ignores
 * case and that a text file and a directory named sub.pdf are skipped.
 */
package com.zalrorio.lite

import app.myfiles.FetchFilesContinuation
import app.ui.PdfFileHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import model.FileModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CoroutinesTest {
    @Test
    fun listingCoroutineReturnsFolderPdfsNewestFirst() {
        // The folder comes from PdfFileHelper.getPdfDirectory(), the same one the listing reads.
        val folder = File(PdfFileHelper.getPdfDirectory())
        // Explicit timestamps fix the expected order: new (3,000,000) comes before mid
        // (2,000,000), which comes before old (1,000,000).
        File(folder, "old.pdf").apply { writeText("%PDF-1.4"); setLastModified(1_000_000L) }
        File(folder, "new.PDF").apply { writeText("%PDF-1.4"); setLastModified(3_000_000L) }
        File(folder, "mid.pdf").apply { writeText("%PDF-1.4"); setLastModified(2_000_000L) }
        File(folder, "notes.txt").writeText("x")
        File(folder, "sub.pdf").mkdir()

        val files = runBlocking {
            // The continuation is cast to a suspend lambda so withContext can run it directly. Its
            // Any? result is then cast to a list of FileModel.
            withContext(Dispatchers.IO, FetchFilesContinuation(PdfFileHelper(null), null) as suspend CoroutineScope.() -> Any?)
        } as List<*>

        assertEquals(listOf("new.PDF", "mid.pdf", "old.pdf"), files.map { (it as FileModel).file.name })
    }
}
