// Stand-in for the system media store, which holds no images under the host (Robolectric): a
// provider for the "media" authority that lists the images a run names (system property
// "media.pictures", file paths joined by File.pathSeparator). Each row is computed from its file:
// id by position, path, name, folder, size, date, MIME type from the name, pixel size from the image.
// A test registers it for "media" (Robolectric.setupContentProvider) where the gallery is opened.
package device;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;

public class PictureMediaProvider extends ContentProvider {
    public static final String PICTURES = "media.pictures";

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal cancellationSignal) {
        String limit = queryArgs == null ? null : queryArgs.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
        return query(projection, limit);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The limit may come at the end of the sort order: "_id DESC limit 1 offset 0".
        int at = sortOrder == null ? -1 : sortOrder.toLowerCase().indexOf(" limit ");
        return query(projection, at < 0 ? null : sortOrder.substring(at + 7));
    }

    /** All named images, newest (highest id) first, paged by a "count [offset start]" limit. */
    private Cursor query(String[] projection, String limit) {
        String named = System.getProperty(PICTURES, "");
        if (projection == null) {
            projection = new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA};
        }
        String[] columns = new String[projection.length];
        for (int i = 0; i < projection.length; i++) {
            // "COUNT(*) AS count" names its column after AS.
            int as = projection[i].toUpperCase().lastIndexOf(" AS ");
            columns[i] = as < 0 ? projection[i] : projection[i].substring(as + 4).trim();
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        String[] paths = named.isEmpty() ? new String[0] : named.split(File.pathSeparator);
        int count = paths.length;
        int offset = 0;
        if (limit != null) {
            String[] parts = limit.trim().split("\\s+offset\\s+");
            count = Integer.parseInt(parts[0].trim());
            offset = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0;
        }
        for (int id = paths.length - offset; id >= 1 && id > paths.length - offset - count; id--) {
            File file = new File(paths[id - 1]);
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = value(columns[i], id, file, paths.length);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    private static Object value(String column, int id, File file, int count) {
        switch (column) {
            case MediaStore.MediaColumns._ID:
                return id;
            case MediaStore.MediaColumns.DATA:
                return file.getAbsolutePath();
            case MediaStore.MediaColumns.DISPLAY_NAME:
                return file.getName();
            case MediaStore.MediaColumns.MIME_TYPE:
                return mimeType(file);
            case MediaStore.MediaColumns.SIZE:
                return file.length();
            case MediaStore.MediaColumns.DATE_ADDED:
                return file.lastModified() / 1000;
            case MediaStore.MediaColumns.WIDTH:
                return bounds(file).outWidth;
            case MediaStore.MediaColumns.HEIGHT:
                return bounds(file).outHeight;
            case MediaStore.Files.FileColumns.MEDIA_TYPE:
                return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
            case MediaStore.MediaColumns.BUCKET_ID:
                return file.getParentFile().getAbsolutePath().hashCode();
            case MediaStore.MediaColumns.BUCKET_DISPLAY_NAME:
                return file.getParentFile().getName();
            case "count":
                return count;
            default:
                return null;
        }
    }

    private static String mimeType(File file) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName()).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type != null ? type : "image/" + extension;
    }

    private static BitmapFactory.Options bounds(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            byte[] bytes = Files.readAllBytes(file.toPath());
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        } catch (IOException ignored) {
            // An unreadable file has no known pixel size (-1).
        }
        return options;
    }

    /** Opens the image of a row's content URI (…/media/<id>), as the gallery's thumbnails read it. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String[] paths = System.getProperty(PICTURES, "").split(File.pathSeparator);
        int id = (int) ContentUris.parseId(uri);
        if (id < 1 || id > paths.length) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(new File(paths[id - 1]), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
