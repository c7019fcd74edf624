/*
 * Renames the file within its own directory using the entered name plus ".pdf". On success it
 * replaces the list entry and shows a snackbar; on failure nothing changes.
 */
package app.filelist

import android.app.Activity
import callbacks.DeleteListener
import com.google.android.material.snackbar.Snackbar
import com.zalrorio.lite.R
import java.io.File
import model.FileModel

class RenameFileCallback(
  private val file: File,
  private val adapter: FileListAdapter,
  private val position: Int
) : DeleteListener() {

  override fun onNameEntered(fileName: String) {

    val oldPath = file.path
    // For "/docs/old.pdf" and the name "new", dir is "/docs" and newPath is "/docs/new.pdf".
    val endIndex = oldPath.lastIndexOf('/')
    val dir = oldPath.substring(0, endIndex)
    val newPath = "$dir/$fileName.pdf"
    val newFile = File(newPath)

    if (file.renameTo(newFile)) {
      adapter.files[position] = FileModel(newFile)
      adapter.notifyItemChanged(position)
      Snackbar.make((adapter.context as Activity).findViewById(android.R.id.content),
          R.string.file_renamed, Snackbar.LENGTH_LONG).show()
    }

  }

}
