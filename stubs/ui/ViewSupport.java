// Stand-in for androidx.core ViewCompat's private static map of views, which the inlined view
// offset code of app.compat.ViewOffsetHelper reads.
package ui;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewSupport() {
    }
}
