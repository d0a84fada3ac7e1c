// Stand-in for androidx.core's private ContentInfoCompat.BuilderCompat: a
// builder of ContentInfoCompat (d = setLinkUri, g = setFlags).
package V;

import android.net.Uri;
import android.os.Bundle;
import androidx.core.view.ContentInfoCompat;

public interface c_2 {
    void d(Uri linkUri);

    void g(int flags);

    void setExtras(Bundle extras);

    ContentInfoCompat build();
}
