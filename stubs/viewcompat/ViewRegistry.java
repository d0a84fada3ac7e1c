// Stands in for ViewCompat's private static view map, which EdgeToEdgeActivity only reads.
package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap<View, Object> views = new WeakHashMap<>();

    private ViewRegistry() {
    }
}
