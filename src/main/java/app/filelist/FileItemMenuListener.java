/*
 * Opens the per-file popup menu anchored to the tapped view and hands its item clicks to a
 * FileMenuListener built with this row's position, model and file.
 */
package app.filelist;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.zalrorio.lite.R;

import model.FileModel;

import java.io.File;

public final class FileItemMenuListener implements View.OnClickListener {

    public FileItemMenuListener(int position, FileListAdapter adapter, FileModel fileModel, File file) {
        this.adapter = adapter;
        this.file = file;
        this.fileModel = fileModel;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A fresh popup is built on every tap, so no menu state carries over between taps.
        PopupMenu popupMenu = new PopupMenu(adapter.context, v);
        popupMenu.getMenuInflater().inflate(R.menu.files_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener((PopupMenu.OnMenuItemClickListener) (new FileMenuListener(position, adapter, fileModel, file)));
        popupMenu.show();
    }

    public final FileListAdapter adapter;
    public final File file;
    public final FileModel fileModel;
    public final int position;
}
