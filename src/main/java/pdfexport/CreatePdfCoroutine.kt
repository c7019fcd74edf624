package pdfexport

import java.util.ArrayList

suspend fun createPdfCoroutine(viewModel: PdfExportViewModel,pdfPaths : ArrayList<String>,shouldCompress : Boolean,Compreesionvalue : Int)
{
     // No error handling here, so exceptions from runPdfExport reach the caller.
     viewModel.runPdfExport(pdfPaths,shouldCompress,Compreesionvalue)
}
