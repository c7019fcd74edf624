/*
 * Drives the contextual action bar used while files in a FileListAdapter are being selected. It
 * inflates the action menu, then on each action walks the adapter's files list, reading or setting
 * each FileModel's selected flag. Share hands the selected paths to the adapter's listener, delete
 * hands over the selected models, and select all either selects every row or clears them all.
 * Selection state is shared with the adapter through its selectionCount, selectionMode and
 * actionMode fields, and titles set here read as the count followed by the item or items string.
 */
package app.filelist;

import android.view.MenuInflater;
import android.view.MenuItem;

import com.zalrorio.lite.R;

import model.FileModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Scanner;

public final class FileActionModeCallback implements androidx.appcompat.view.ActionMode.Callback {
    public FileActionModeCallback(FileListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onCreateActionMode(androidx.appcompat.view.ActionMode mode, android.view.Menu menu) {
        MenuInflater menuInflater = mode.getMenuInflater();
        menuInflater.inflate(R.menu.files_action_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(androidx.appcompat.view.ActionMode mode, android.view.Menu menu) {
        // Returning false reports that the menu was not changed on this preparation pass.
        return false;
    }

    @Override
    public boolean onActionItemClicked(androidx.appcompat.view.ActionMode mode, MenuItem item) {


        switch (item.getItemId()) {
            case R.id.share:
                // Only the paths of selected rows are gathered, and the listener is skipped when
                // nothing is selected.
                ArrayList selectedPaths = new ArrayList();

                for (FileModel selectedPath : adapter.files) {

                    if (selectedPath.selected) {
                        selectedPaths.add(selectedPath.path);
                    }
                }
                if (!selectedPaths.isEmpty()) {
                    adapter.listener.shareFiles(selectedPaths);
                }
                break;


            case R.id.select_all:
                int size = adapter.files.size();
                if (adapter.actionMode.getTitle() != null) {
                    // The action mode title starts with the current selection count
                    Scanner scanner = new Scanner(String.valueOf((adapter.actionMode) != null ? adapter.actionMode.getTitle() : null));
                    // The delimiter treats every run of non-digits as a separator, so a title such
                    // as 3 items yields 3 as the current count.
                    int selectedCount = ((Scanner) scanner.useDelimiter("[^0-9]+")).nextInt();
                    // When the count in the title matches the list size, for example 5 of 5, the
                    // action works as a toggle and deselects everything.
                    if (selectedCount == size) {
                        // Everything is selected already, so the selection is cleared
                        Iterator iterator = adapter.files.iterator();

                        while (iterator.hasNext()) {
                            FileModel fileModel = (FileModel) iterator.next();
                            fileModel.selected = false;
                            // size counts down once per cleared row and is written to
                            // selectionCount each time, so it ends at 0 and the branch below turns
                            // selection mode off.
                            size--;
                            adapter.selectionCount = size;
                        }

                        if (size != 0) {
                            if (size > 1) {
                                androidx.appcompat.view.ActionMode actionMode = adapter.actionMode;
                                if (actionMode != null) {
                                    actionMode.setTitle(size + " " + adapter.context.getString(R.string.items));
                                }
                            } else {
                                androidx.appcompat.view.ActionMode actionMode = adapter.actionMode;
                                if (actionMode != null) {
                                    actionMode.setTitle(size + " " + adapter.context.getString(R.string.item));
                                }
                            }
                        } else {
                            adapter.setSelectionMode(false);
                        }
                    } else {
                        // Otherwise every row is selected and count ends equal to the list size,
                        // so 1 row gives the title 1 item and 4 rows give 4 items, while an empty
                        // list leaves selection mode.
                        Iterator iterator = adapter.files.iterator();
                        int count = 0;

                        while (iterator.hasNext()) {
                            FileModel fileModel = (FileModel) iterator.next();
                            fileModel.selected = true;
                            count++;
                            adapter.selectionCount = count;
                        }


                        if (count != 0) {
                            if (count > 1) {
                                androidx.appcompat.view.ActionMode actionMode = adapter.actionMode;
                                if (actionMode != null) {
                                    actionMode.setTitle("" + count + ' ' + adapter.context.getString(R.string.items));
                                }
                            } else {
                                androidx.appcompat.view.ActionMode actionMode = adapter.actionMode;
                                if (actionMode != null) {
                                    actionMode.setTitle("" + count + ' ' + adapter.context.getString(R.string.item));
                                }
                            }
                        } else {
                            adapter.setSelectionMode(false);
                        }
                    }
                } else {
                    // With no title to read, all rows are selected the same way as above.
                    Iterator iterator = adapter.files.iterator();
                    int count = 0;

                    while (iterator.hasNext()) {
                        FileModel fileModel = (FileModel) iterator.next();
                        fileModel.selected = true;
                        count++;
                        adapter.selectionCount = count;
                    }


                    if (count != 0) {
                        if (count > 1) {
                            androidx.appcompat.view.ActionMode actionMode = adapter.actionMode;
                            if (actionMode != null) {
                                actionMode.setTitle("" + count + ' ' + adapter.context.getString(R.string.items));
                            }
                        } else {
                            androidx.appcompat.view.ActionMode actionMode = adapter.actionMode;
                            if (actionMode != null) {
                                actionMode.setTitle("" + count + ' ' + adapter.context.getString(R.string.item));
                            }
                        }
                    } else {
                        adapter.setSelectionMode(false);
                    }
                }

                // A full refresh is needed because the selected flag may have changed on every
                // row.
                adapter.notifyDataSetChanged();
                break;


            case R.id.delete:
                // The selected FileModel objects themselves, not their paths, go to the listener,
                // and nothing is sent if the selection is empty.
                ArrayList selected = new ArrayList();
                Iterator iterator = adapter.files.iterator();

                while (iterator.hasNext()) {
                    FileModel fileModel = (FileModel) iterator.next();
                    if (fileModel.selected) {
                        selected.add(fileModel);
                    }
                }

                if (!selected.isEmpty()) {
                    adapter.listener.deleteFiles(selected);
                }
                break;
        }
        // Every item click is reported as handled, including ids this switch does not match.
        return true;
    }

    @Override
    public void onDestroyActionMode(androidx.appcompat.view.ActionMode mode) {

        // Closing the action bar by any route clears every selected flag and switches
        // selectionMode off directly, then redraws the list and notifies the listener so the host
        // can react.
        Iterator iterator = adapter.files.iterator();

        while (iterator.hasNext()) {
            FileModel file = (FileModel) iterator.next();
            file.selected = false;
        }

        adapter.selectionMode = false;
        adapter.notifyDataSetChanged();
        adapter.listener.onActionModeFinished();

    }

    public final FileListAdapter adapter;
}
