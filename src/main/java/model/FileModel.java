package model;

import android.net.Uri;

import java.io.File;

/**
 * One PDF row of My Files. path and file name the same file; uri is its file URI.
 */
public final class FileModel {
    public final File file;
    public final File path;
    public final Uri uri;
    public boolean selected;

    public FileModel(File file) {
        this.file = file;
        this.path = file;
        this.uri = Uri.fromFile(file);
    }
}
