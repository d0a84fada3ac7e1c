// Stand-in for androidx.media's package-private MediaDescriptionCompat.Api23Impl (renamed in the app's build):
// the media URI of a platform MediaDescription.
package android.support.v4.media;

import android.media.MediaDescription;
import android.net.Uri;

public final class b_2 {
    private b_2() {}

    public static Uri a(MediaDescription description) { return description.getMediaUri(); }
}
