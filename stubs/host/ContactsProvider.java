// Stand-in for the host's contacts provider (authority com.android.contacts), for tests and runs
// only; it is not in the manifest. Tests install it with
// Robolectric.setupContentProvider(ContactsProvider.class, "com.android.contacts").
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Contacts kept in memory (DISPLAY_NAME, HAS_PHONE_NUMBER, Phone.NUMBER), served as vCards. */
public class ContactsProvider extends ContentProvider {
    private static final String[] COLUMNS = {
            Contacts._ID, Contacts.DISPLAY_NAME, Contacts.HAS_PHONE_NUMBER, Contacts.LOOKUP_KEY};
    private final List<ContentValues> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        // Every uri inserts into this one list, whereas the platform contacts provider keeps
        // separate tables behind its uris.
        long id = rows.size() + 1;
        row.put(Contacts._ID, id);
        row.put(Contacts.LOOKUP_KEY, "lookup" + id);
        rows.add(row);
        return ContentUris.withAppendedId(Contacts.CONTENT_URI, id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        String[] columns = projection != null ? projection : COLUMNS;
        MatrixCursor cursor = new MatrixCursor(columns);
        for (ContentValues row : rows) {
            // Only a single column=value selection is matched, and selectionArgs and sortOrder are
            // ignored; the platform provider takes full SQL selections with arguments and sorting.
            if (selection != null) {
                String[] parts = selection.split("=", 2);
                if (!parts[1].trim().equals(row.getAsString(parts[0].trim()))) {
                    continue;
                }
            }
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    /** Serves the vCard of the contact whose lookup key ends the uri. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String lookup = uri.getLastPathSegment();
        for (ContentValues row : rows) {
            if (lookup.equals(row.getAsString(Contacts.LOOKUP_KEY))) {
                try {
                    File file = File.createTempFile("contact", ".vcf", getContext().getCacheDir());
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(vCard(row).getBytes("UTF-8"));
                    }
                    ParcelFileDescriptor descriptor =
                            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                    file.delete();
                    return descriptor;
                } catch (IOException e) {
                    throw new FileNotFoundException(e.getMessage());
                }
            }
        }
        throw new FileNotFoundException("No contact for " + uri);
    }

    private static String vCard(ContentValues row) {
        String name = row.getAsString(Contacts.DISPLAY_NAME);
        String number = row.getAsString(Phone.NUMBER);
        StringBuilder card = new StringBuilder("BEGIN:VCARD\r\nVERSION:3.0\r\n");
        card.append("N:").append(name).append(";;;;\r\n");
        card.append("FN:").append(name).append("\r\n");
        if (number != null) {
            card.append("TEL;TYPE=CELL:").append(number).append("\r\n");
        }
        return card.append("END:VCARD\r\n").toString();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Neither delete nor update changes anything here, while the platform provider changes the
     * matching rows.
     */
    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
