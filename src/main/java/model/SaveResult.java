package model;

/**
 * What writing files ended with: the PDF export (PdfResult in the view model's old name) and the
 * gallery save (ImageSaveResult in the screen's) both report it. errorCode is 0 on success, 1 for
 * a full disk, -1 for any other failure.
 */
public final class SaveResult {
    public final String path;
    public final int errorCode;
    public final boolean success;

    public SaveResult(String path, int errorCode, boolean success) {
        this.path = path;
        this.errorCode = errorCode;
        this.success = success;
    }
}
