/*
 * A callback whose int kind picks its behavior across four interfaces. create delegates to
 * AbtRegistrar for kind 0 and TransportRegistrar for any other kind. extract reports the app's
 * target SDK level as text. apply maps its input by kind: it discards a list or Void, queries the
 * transport contexts that have events, or tests a cursor for rows.
 */
package app.tasks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.components.ComponentCreator;
import app.components.ComponentLookup;
import app.encoding.CursorColumns;
import app.functions.Mapper;
import app.platform.LibraryInfo;
import app.storage.DocumentRepository;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;

import java.util.List;

public final class TypedCallback implements Mapper,
        DocumentRepository.DocumentListener, LibraryInfo.Extractor, ComponentCreator {
    public final int kind;

    public TypedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(ComponentLookup lookup) {
        int kind = this.kind;
        if (kind == 0) {
            return AbtRegistrar.a(lookup);
        }
        return TransportRegistrar.a(lookup);
    }

    @Override
    public String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // A missing ApplicationInfo yields an empty string; otherwise a target SDK of 33, for
        // example, yields "33".
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public Object apply(Object obj) {
        // hasRows is set only by the default branch; the other kinds leave it false and never read
        // it.
        boolean hasRows = false;
        switch (this.kind) {
            case 0: {
                // Kinds 0 and 1 cast their input, so a value of another type fails with
                // ClassCastException, and then return null.
                List list = (List) obj;
                obj = null;
                break;
            }
            case 1: {
                Void unused = (Void) obj;
                obj = null;
                break;
            }
            case 2: {
                final String[] selectionArgs = {};
                CursorColumns columns = DocumentRepository.COLUMNS;
                // Selects each transport context with at least one event; distinct collapses a
                // context with many events into one row. The empty argument array matches the
                // query's lack of placeholders.
                Cursor cursor = ((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", selectionArgs);
                // readCursor turns the rows into a List using the given row mapper, and that list
                // becomes the return value.
                obj = (List) DocumentRepository.readCursor(cursor, new androidx.appcompat.widget.a_2());
                break;
            }
            default: {
                Cursor cursor = (Cursor) obj;
                CursorColumns columns = DocumentRepository.COLUMNS;
                // Any kind above 2 returns TRUE for a cursor with at least one row and FALSE for
                // an empty one, without moving the cursor.
                if (cursor.getCount() > 0) {
                    hasRows = true;
                }
                obj = Boolean.valueOf(hasRows);
                break;
            }
        }
        return obj;
    }
}
