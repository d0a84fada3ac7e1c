// Stand-in for the helper of androidx.media's MediaSessionCompat (renamed in the app's build) that readies a
// Bundle with the library's class loader; it hands on to the public MediaSessionCompat.unparcelWithClassLoader.
package android.support.v4.media.session;

import android.os.Bundle;

public final class b_2 {
    private b_2() {}

    public static Bundle a(Bundle bundle) { return MediaSessionCompat.unparcelWithClassLoader(bundle); }
}
