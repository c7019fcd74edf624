/*
 * Starts selection mode from a long press on a file row, marking that row selected, raising the
 * adapter's selection count and setting the action bar title.
 */
package app.filelist;

import android.view.View;

import com.zalrorio.lite.R;

import model.FileModel;

public final class FileItemLongClickListener implements View.OnLongClickListener {
    public FileItemLongClickListener(FileListAdapter adapter, FileModel fileModel) {
        this.adapter = adapter;
        this.fileModel = fileModel;
    }

    @Override
    public boolean onLongClick(View it) {
        // A long press while selection mode is already on changes nothing.
        if (!adapter.selectionMode) {
            adapter.setSelectionMode(true);
            ((FileModel) fileModel).selected = true;
            adapter.selectionCount++;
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

            adapter.notifyDataSetChanged();
        }

        // Returning true consumes the long press, so it is not also handled as an ordinary click.
        return true;
    }

    public final FileListAdapter adapter;
    public final FileModel fileModel;
}
