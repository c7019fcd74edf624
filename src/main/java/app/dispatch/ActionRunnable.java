/*
 * Runs one of several deferred actions picked by the kind given to the constructor, casting the
 * three captured objects to the types that kind expects. Kind 1 hides the editor's loader, records
 * the saved file's path on the edited image model, and hands the model and position back to the
 * launching activity before finishing it. Kinds other than 0 and 1 ask the filter screen's view
 * model to load pages from a PDF file with the captured password. Captured objects that don't
 * match the casts for the kind make run throw ClassCastException.
 */
package app.dispatch;

import android.content.Intent;
import android.app.Activity;
import android.view.View;

import app.filter.FilterViewModel;
import model.ImageItem;
import app.ui.DialogUtils;
import com.zalrorio.lite.ui.edit.EditImageActivity;
import com.zalrorio.lite.ui.filterscreen.FilterScreen;

import java.io.File;

import kotlin.Unit;

/**
 * Runnable that carries up to three captured values and performs the action
 * selected by {@code kind}.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Chooses the branch in run: 1 is the edit-result action, and any value other than 0 or 1
     * falls through to the PDF load.
     */
    public final int kind;
    public final Object target;
    public final Object view;
    public final Object payload;

    @Override public final void run() {
        Unit unit = null;
        switch (kind) {
            case 0: {
                PlaceholderBinder placeholder = (PlaceholderBinder) target;
                androidx.sqlite.db.SupportSQLiteStatement statement = (androidx.sqlite.db.SupportSQLiteStatement) view;
                StatementBinder binder = (StatementBinder) payload;
                placeholder.getClass();
                statement.execute();
                Object boundTarget = binder.target;
                throw null;
            }
            case 1: {
                EditImageActivity activity = (EditImageActivity) target;
                View view0 = (View) view;
                File signatureFile = (File) payload;
                int defaultValue = EditImageActivity.DEFAULT_VALUE;
                DialogUtils dialogUtils = activity.dialogUtils;
                dialogUtils.hideLoader();
                Intent resultIntent = new Intent();
                ImageItem model = activity.imageFilterModel;
                // Prefer replacing an existing signature; otherwise store the file as the image path.
                if (model != null && model.getEditedPath() != null) {
                    model.setEditedPath(signatureFile.getPath());
                    unit = Unit.INSTANCE;
                }
                // unit stays null only when no edited path was set, so the file path is written
                // instead. The two writes therefore never both happen, and neither happens when
                // the model is null.
                if (unit == null) {
                    ImageItem model2 = activity.imageFilterModel;
                    if (model2 != null) {
                        model2.setFilePath(signatureFile.getPath());
                    }
                }
                // The extras carry the position and model back to the launching activity, and
                // setResult comes before finish so that the caller receives RESULT_OK with them.
                resultIntent.putExtra("currentPosition", activity.currentPosition);
                resultIntent.putExtra("imagefiltermodel", activity.imageFilterModel);
                activity.setResult(Activity.RESULT_OK, resultIntent);
                activity.finish();
                return;
            }
            default: {
                FilterScreen screen = (FilterScreen) target;
                File file = (File) view;
                String password = (String) payload;
                FilterViewModel filterViewModel = screen.filterViewModel;
                String path = file.getPath();
                filterViewModel.loadPagesFromPdf(path, password);
                return;
            }
        }
    }

    /**
     * The argument order differs from the field order because kind is passed last.
     */
    public ActionRunnable(Object target, Object view, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.view = view;
        this.payload = payload;
    }
}
