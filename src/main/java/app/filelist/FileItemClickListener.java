/*
 * Handles a tap on one file row: in selection mode it toggles that row's selected flag and keeps
 * the adapter's count and action bar title in step, otherwise it asks the adapter's listener to
 * open the file.
 */
package app.filelist;

import android.view.View;

import com.zalrorio.lite.R;

import model.FileModel;

import java.io.File;

public final class FileItemClickListener implements View.OnClickListener {

    public FileItemClickListener(int position, FileListAdapter adapter, FileModel fileModel, File file) {
        this.adapter = adapter;
        this.fileModel = fileModel;
        this.position = position;
        this.file = file;
    }

    @Override
    public void onClick(View v) {

        if (adapter.selectionMode) {
            if (((FileModel) fileModel).selected) {
                // The count is adjusted from the old flag before it is flipped, so deselecting
                // moves it down by one and selecting moves it up by one.
                adapter.selectionCount--;
            } else {
                adapter.selectionCount++;
            }
            ((FileModel) fileModel).selected = !((FileModel) fileModel).selected;
            adapter.notifyItemChanged(position);
            // Counts of 0 and 1 both use the singular string, so 2 reads as 2 items and 1 as 1
            // item.
            if (adapter.selectionCount > 1) {
                androidx.appcompat.view.ActionMode actionMode = adapter.actionMode;
                if (actionMode != null) {
                    actionMode.setTitle("" + adapter.selectionCount + ' ' + adapter.context.getString(R.string.items));
                }
            } else {
                androidx.appcompat.view.ActionMode actionMode = adapter.actionMode;
                if (actionMode != null) {
                    actionMode.setTitle("" + adapter.selectionCount + ' ' + adapter.context.getString(R.string.item));
                }
            }

            // Deselecting the last row ends selection mode.
            if (adapter.selectionCount == 0) {
                adapter.setSelectionMode(false);
            }


        } else {
            adapter.listener.openFile(file);

        }
    }

    public final FileListAdapter adapter;
    public final FileModel fileModel;
    public final int position;
    public final File file;

}
