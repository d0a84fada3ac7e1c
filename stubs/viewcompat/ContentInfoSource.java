// Stand-in for androidx.core's private ContentInfoCompat.Compat: the parts of a content info.
package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoSource {
    ContentInfo getWrapped();

    ClipData getClip();

    int getSource();

    int getFlags();
}
