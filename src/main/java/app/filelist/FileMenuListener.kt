/*
 * Acts on a choice from a file row's popup menu: it shares the file, opens it in FilterScreen,
 * asks for a new name, or asks to confirm deletion, using helpers held by FileListAdapter.
 */
package app.filelist

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.ui.DialogUtils
import com.zalrorio.lite.R
import com.zalrorio.lite.ui.filterscreen.FilterScreen
import java.io.File
import model.FileModel

class FileMenuListener(
  private val position: Int,
  private val adapter: FileListAdapter,
  private val fileModel: FileModel,
  private val file: File

) : PopupMenu.OnMenuItemClickListener {

  override fun onMenuItemClick(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.menu_share -> adapter.shareHelper.shareFile(file)
      R.id.menu_edit -> {
        val intent = Intent(adapter.context, FilterScreen::class.java)
        // The file path travels under "pdf_path", and request code 4 tags the result returned to
        // the activity.
        intent.putExtra("pdf_path", fileModel.file.path)
        (adapter.context as Activity).startActivityForResult(intent, 4)
      }
      R.id.menu_rename -> adapter.fileActions.showRenameDialog(file.nameWithoutExtension,
          RenameFileCallback(file, adapter, position))
      R.id.menu_delete -> {
        val activity = adapter.context as Activity
        val message = adapter.context.getString(R.string.del_file)
        val deleteFileTask = DeleteFileTask(file, adapter, position)
        DialogUtils.showDeleteDialog(activity, message, deleteFileTask)
      }
    }
    // Every item, including ids not matched above, is reported as handled.
    return true
  }

}
