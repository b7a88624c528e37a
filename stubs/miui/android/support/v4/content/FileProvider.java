// Stand-in for the vendor SDK's file provider (absent from this repo): shares a file as content://<authority>/root/<absolute path> and opens such uris.
package miui.android.support.v4.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Unlike the support library's FileProvider, no attachInfo check is made here, so an exported
 * provider or one without granted uri permissions is not refused.
 */
public class FileProvider extends ContentProvider {
    private static final String ROOT = "root";

    /**
     * Any file maps under the one root here, while the support library throws
     * IllegalArgumentException outside its configured paths.
     */
    public static Uri getUriForFile(Context context, String authority, File file) {
        return new Uri.Builder().scheme("content").authority(authority)
                .appendPath(ROOT).appendEncodedPath(Uri.encode(file.getAbsolutePath(), "/").substring(1))
                .build();
    }

    /** The file behind a uri of this provider, or null for another uri. */
    public static File getFileForUri(Context context, String authority, Uri uri) {
        if (!"content".equals(uri.getScheme()) || !authority.equals(uri.getAuthority())
                || uri.getPathSegments().isEmpty() || !ROOT.equals(uri.getPathSegments().get(0))) {
            return null;
        }
        String path = uri.getPath().substring(ROOT.length() + 1);
        return path.contains("..") ? null : new File(path);
    }

    private File fileOf(Uri uri) throws FileNotFoundException {
        File file = getFileForUri(getContext(), uri.getAuthority(), uri);
        if (file == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return file;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The projection is ignored here and both columns always come back, unlike the support
        // library.
        File file = getFileForUri(getContext(), uri.getAuthority(), uri);
        MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        if (file != null) {
            cursor.addRow(new Object[] {file.getName(), file.length()});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("no inserts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        try {
            return fileOf(uri).delete() ? 1 : 0;
        } catch (FileNotFoundException ex) {
            return 0;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("no updates");
    }
}
