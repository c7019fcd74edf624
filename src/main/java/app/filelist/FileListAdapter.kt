/*
 * Binds a list of FileModel entries to rows that show the file name, size in megabytes and
 * last-modified time relative to now, and manages a multi-select mode. setSelectionMode starts a
 * support ActionMode driven by a FileActionModeCallback that holds this adapter. onBindViewHolder
 * reads selectionMode to show either a checkbox or the more button on each row. Clicks are handed
 * to per-row listener objects. The context must be an AppCompatActivity, since it is cast on
 * construction and when selection starts.
 */
package app.filelist

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import callbacks.DeleteListener
import com.zalrorio.lite.R
import app.myfiles.FileActionsListener
import model.FileModel
import app.ui.DialogUtils
import app.ui.PdfFileHelper

/*
 * Adapter for list of saved files
 */
class FileListAdapter(
  @JvmField var context: Context,
  @JvmField var files: ArrayList<FileModel>,
  listener: FileActionsListener
) : RecyclerView.Adapter<FileListAdapter.FileViewHolder>() {

  /**
   * Told through onSelectionStart each time selection mode begins.
   */
  @JvmField var listener: DeleteListener = listener

  private var inflater: LayoutInflater = LayoutInflater.from(context)

  /*
   * gives access to share a file.
   */
  var shareHelper: PdfFileHelper

  /**
   * Reset to 0 whenever selection mode starts.
   */
  @JvmField var selectionCount: Int = 0
  @JvmField var selectionMode: Boolean = false
  private val actionModeCallback: FileActionModeCallback
  /**
   * Holds the mode returned by startSupportActionMode and stays null until selection first starts.
   */
  @JvmField var actionMode: ActionMode? = null

  /*
   * Bridging connection to delete, rename files.
   */
  var fileActions: DialogUtils

  init {

    this.actionModeCallback = FileActionModeCallback(this)

    // Both helpers are built once and reached by the row listeners through the adapter. The casts
    // throw if the context is not an Activity.
    shareHelper = PdfFileHelper(context as Activity)

    fileActions = DialogUtils(context as Activity)

  }

  /*
   * enable or disable selection mode of files
   */
  fun setSelectionMode(select: Boolean) {

    // With an empty list the call does nothing, whether starting or ending selection.
    if (files.size > 0) {
      if (select) {

        // notify listener that selection mode starts
        listener.onSelectionStart()

        selectionMode = true
        selectionCount = 0

        actionMode = (context as AppCompatActivity).startSupportActionMode(actionModeCallback)

      } else {

        // Ending only takes effect once an action mode exists. Without one, selectionMode keeps
        // its value.
        actionMode?.let {
          selectionMode = false
          it.finish()
        }

      }
    }

  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
    val view = inflater.inflate(R.layout.single_file_item, parent, false)
    return FileViewHolder(view)
  }

  @SuppressLint("SetTextI18n")
  override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
    val fileModel = files[position]
    val file = fileModel.file

    holder.title.text = file.name
    // Converts bytes to megabytes with two decimals, so 3,145,728 bytes gives "3.00 MB". The
    // decimal separator follows the default locale.
    holder.fileSize.text = "%.2f MB".format(file.length().toDouble() / (1024 * 1024))
    holder.timeCreated.text = DateUtils.getRelativeTimeSpanString(file.lastModified()).toString()

    if (selectionMode) {
      holder.checkBox.visibility = View.VISIBLE
      holder.moreButton.visibility = View.GONE
    } else {
      holder.checkBox.visibility = View.GONE
      holder.moreButton.visibility = View.VISIBLE
    }

    // preserve selection on scrolls
    holder.checkBox.isChecked = fileModel.selected

    // click listener on the item
    holder.mainLayout.setOnClickListener(
        FileItemClickListener(position, this, fileModel, file))

    // long click listener on the item
    holder.mainLayout.setOnLongClickListener(FileItemLongClickListener(this, fileModel))

    // The menu listener also keeps the position from this bind.
    holder.moreButton.setOnClickListener(FileItemMenuListener(position, this, fileModel, file))
  }

  override fun getItemCount(): Int {
    return files.size
  }

  class FileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var title: TextView = itemView.findViewById(R.id.tv_title)
    var timeCreated: TextView = itemView.findViewById(R.id.tv_time_created)
    var fileSize: TextView = itemView.findViewById(R.id.tv_file_size)
    var moreButton: AppCompatImageView = itemView.findViewById(R.id.iv_more)
    var mainLayout: ConstraintLayout = itemView.findViewById(R.id.cl_main)
    var checkBox: AppCompatCheckBox = itemView.findViewById(R.id.check_box)
  }

}
