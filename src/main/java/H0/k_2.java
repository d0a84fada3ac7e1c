// The platform ContentInfo.Builder calls under their R8 outline names (API 31): l creates, v sets the link
// URI, u the flags, w the extras.
package H0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class k_2 {
    private k_2() {
    }

    public static ContentInfo.Builder l(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void v(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void u(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void w(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
