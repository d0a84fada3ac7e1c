package app.ads;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.dispatch2.CallbackDispatcher;

/**
 * Base activity that turns on edge-to-edge drawing, sets the bar appearance and installs an insets
 * listener on the decor view.
 */
public abstract class EdgeToEdgeActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        final Window window = getWindow();
        final View decorView = window.getDecorView();
        // WindowInsetsControllerCompat picks the controller class for the SDK level.
        final WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, decorView);
        // Both bars get the non-light appearance. This runs after edge-to-edge is enabled,
        // whichever controller was chosen.
        insetsController.setAppearanceLightStatusBars(false);
        insetsController.setAppearanceLightNavigationBars(false);

        final View contentView = getWindow().getDecorView();
        ViewCompat.setOnApplyWindowInsetsListener(contentView, new CallbackDispatcher(this, 17));
    }
}
