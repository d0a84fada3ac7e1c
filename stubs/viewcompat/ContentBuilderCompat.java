// Stand-in for androidx.core's private ContentInfoCompat.BuilderCompatImpl (before Android S): the parts set
// on it are handed to the public ContentInfoCompat.Builder.
package viewcompat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.view.ContentInfoCompat;

public class ContentBuilderCompat implements V.c_2 {
    public ClipData clip;
    public int source;
    private int flags;
    private Uri linkUri;
    private Bundle extras;

    @Override
    public void d(Uri linkUri) { this.linkUri = linkUri; }

    @Override
    public void g(int flags) { this.flags = flags; }

    @Override
    public void setExtras(Bundle extras) { this.extras = extras; }

    @Override
    public ContentInfoCompat build() {
        return new ContentInfoCompat.Builder(clip, source).setFlags(flags).setLinkUri(linkUri).setExtras(extras).build();
    }
}
