package app.ui

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import app.ui.RenameClickListener
import com.zalrorio.lite.R
import com.zalrorio.lite.ui.filterscreen.FilterScreen
import java.io.File

/**
 * The PDF at [path] needs a password: asks for it. OK checks it off the UI thread (SaveFileTask): a
 * wrong one marks the field, the right one loads the pages; cancel closes the screen.
 */
class PdfProtectedRunnable(val kind: Int, val screen: FilterScreen, val path: String) : Runnable {
    override fun run() {
        if (screen.isFinishing) return
        screen.dialogUtils.hideLoader()
        val view = LayoutInflater.from(screen).inflate(R.layout.dialog_pdf_password, null, false)
        val passwordField = view.findViewById<AppCompatEditText>(R.id.et_password)
        val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)
        val okButton = view.findViewById<AppCompatTextView>(R.id.tv_ok)
        val cancelButton = view.findViewById<AppCompatTextView>(R.id.tv_cancel)
        val builder = androidx.appcompat.app.AlertDialog.Builder(screen)
        builder.setView(view)
        builder.setCancelable(false)
        val dialog = builder.create()
        val listener = FilterScreen.ExitDialogCallback(screen)
        okButton.setOnClickListener(RenameClickListener(screen, progressBar, dialog, passwordField, okButton, cancelButton, listener, File(path)))
        cancelButton.setOnClickListener {
            dialog.dismiss()
            listener.onConfirm()
        }
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.show()
    }
}
