package pdfexport

import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

suspend fun createPdfCoroutine(viewModel: PdfExportViewModel,pdfPaths : ArrayList<String>,shouldCompress : Boolean,Compreesionvalue : Int)
{
     // No error handling here, so exceptions from runPdfExport reach the caller.
     viewModel.runPdfExport(pdfPaths,shouldCompress,Compreesionvalue)
}

/**
 * createPdfCoroutine in the compiled form FinalScreen launches: invoking it with the
 * scope and a continuation runs the export under that continuation.
 */
class CreatePdfCoroutine(
    private val viewModel: PdfExportViewModel,
    private val pdfPaths: ArrayList<String>,
    private val shouldCompress: Boolean,
    private val compressionValue: Int,
    completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        suspend { createPdfCoroutine(viewModel, pdfPaths, shouldCompress, compressionValue) }
            .startCoroutineUninterceptedOrReturn(completion)
}
