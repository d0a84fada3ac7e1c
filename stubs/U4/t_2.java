// Stand-in for androidx.core's private ContentInfoCompat.Compat31Impl: it wraps a platform ContentInfo.
package U4;

import android.view.ContentInfo;

public final class t_2 {
    public final ContentInfo wrapped;

    public t_2(ContentInfo wrapped) {
        this.wrapped = wrapped;
    }
}
