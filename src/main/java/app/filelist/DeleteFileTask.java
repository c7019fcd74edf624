/*
 * Deletes one file shown in a FileListAdapter and, once it is gone from disk, drops its entry from
 * the adapter's list and tells the RecyclerView which rows moved. The task holds the file, the
 * adapter and the row position given at construction, and it changes the list only when the file
 * no longer exists.
 */
package app.filelist;

import callbacks.DeleteListener;

import java.io.File;
import java.io.IOException;

public final class DeleteFileTask extends DeleteListener {
    public DeleteFileTask(File file, FileListAdapter adapter, int position) {
        this.file = file;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void run() {
        try {
            file.delete();
            // Falls back to the canonical path, then to the app's private files
            if (file.exists()) {
                file.getCanonicalFile().delete();
                if (file.exists()) {
                    adapter.context.deleteFile(file.getName());
                }
            }

            // Only a confirmed deletion touches the list, so a file that survives all three
            // attempts keeps its row.
            if (!file.exists()) {
                adapter.files.remove(position);
                adapter.notifyItemRemoved(position);

                adapter.notifyItemRangeChanged(position, adapter.files.size());
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }

    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final File file;
    public final FileListAdapter adapter;
    public final int position;
}
