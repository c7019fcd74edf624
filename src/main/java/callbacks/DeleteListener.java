package callbacks;

import java.io.File;
import java.util.ArrayList;

import model.FileModel;

/**
 * What the file list, the delete dialog and the rename dialog tell their owner. Every hook does
 * nothing unless overridden. Some hooks are called under one name and overridden under another;
 * the called name hands on to the overridden one.
 */
public abstract class DeleteListener {

    /** The delete dialog was confirmed. */
    public void onConfirm() {
        run();
    }

    public void run() {
        n();
    }

    public void n() {
    }

    /** The rename dialog was confirmed with a non-empty name. */
    public void onFileRenamed(String fileName) {
        onNameEntered(fileName);
    }

    public void onNameEntered(String fileName) {
    }

    /** A row was tapped outside selection mode. */
    public void openFile(File file) {
        o(file);
    }

    public void o(File file) {
    }

    /** Selection mode started and ended. */
    public void onSelectionStart() {
    }

    public void onActionModeFinished() {
        f();
    }

    public void f() {
    }

    /** Share the selected files. */
    public void shareFiles(ArrayList<File> files) {
        q(files);
    }

    public void q(ArrayList<File> files) {
    }

    /** Delete the selected rows. */
    public void deleteFiles(ArrayList<FileModel> files) {
        e(files);
    }

    public void e(ArrayList<FileModel> files) {
    }
}
