/*
 * Runs the PDF export and turns any exception into a failed SaveResult whose code tells a full
 * disk apart from other errors.
 */
package pdfexport

import android.system.ErrnoException
import android.system.OsConstants
import model.SaveResult
import com.lowagie.text.ExceptionConverter
import java.io.IOException
import java.util.ArrayList

suspend fun getPdf(viewModel: PdfExportViewModel,pdfPaths : ArrayList<String>,shouldCompress : Boolean,Compreesionvalue : Int): SaveResult
{
    var errorCode:Int
    return try {
       viewModel.createPdf(pdfPaths,shouldCompress,Compreesionvalue)
    } catch (e: Exception) {

        e.printStackTrace()
        // 1 marks a full disk (ENOSPC), -1 any other failure
        errorCode = -1
        // Only e.cause is examined, at the nesting depth each wrapper uses; an ENOSPC thrown as e
        // itself still yields -1.
        if(e.cause is IOException) {
            if ((e.cause?.cause is ErrnoException) && ((e.cause?.cause as ErrnoException).errno == OsConstants.ENOSPC)) {
                errorCode =1
            }
        } else if(e.cause is ExceptionConverter) {
            if (((e.cause as ExceptionConverter).exception.cause is ErrnoException) && (((e.cause as ExceptionConverter).exception.cause as ErrnoException).errno == OsConstants.ENOSPC)) {
                errorCode =1
            }
        }else if(e.cause is ErrnoException){
            if((e.cause as ErrnoException).errno == OsConstants.ENOSPC){
                errorCode =1
            }
        }
        // The failure result carries the error code and false.
        SaveResult("",errorCode,false)


    }

}
