package activity;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

/** androidx.activity's EdgeToEdge under the name EdgeToEdgeActivity calls it by. */
public final class EdgeToEdgeSupport {
    private EdgeToEdgeSupport() {
    }

    public static void enable(ComponentActivity activity) {
        EdgeToEdge.enable(activity);
    }
}
