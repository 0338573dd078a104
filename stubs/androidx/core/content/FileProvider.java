// Stand-in for the core library's FileProvider: shares files of the app's cache dir.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/** Serves cache files read-only as content://<authority>/<path relative to the cache dir>. */
public class FileProvider extends ContentProvider {

    /** Gives the path strategy that maps cache files of this context to uris of the authority. */
    public static PathStrategy a(Context context, String authority) {
        return new PathStrategy(authority, context.getCacheDir());
    }

    /** Maps files of the cache dir to content uris. */
    public static class PathStrategy {
        private final String authority;
        private final File root;

        PathStrategy(String authority, File root) {
            this.authority = authority;
            this.root = root;
        }

        /** Turns a file of the cache dir into its content uri. */
        public Uri b(File file) {
            String path = file.getAbsolutePath().substring(root.getAbsolutePath().length() + 1);
            return new Uri.Builder().scheme("content").authority(authority).path(path).build();
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(getContext().getCacheDir(), uri.getPath());
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        return null;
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
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
