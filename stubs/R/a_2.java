// Stand-in for androidx.core's private FontProvider ContentQueryWrapper: queries a font provider, then closes.
package R;

import android.database.Cursor;
import android.net.Uri;

public interface a_2 {
    Cursor i(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
