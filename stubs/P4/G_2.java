// Stands in for ExoPlayer 2.18.1's MediaItem.LocalConfiguration (ExoPlayer 2 is not served), as the VAST player reaches it. Plain.
package P4;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

public class G_2 {
    public final Uri a;

    public G_2(Uri uri, String mimeType, ImmutableList subtitleConfigurations) {
        this.a = uri;
    }
}
