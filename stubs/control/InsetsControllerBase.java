// Stands in for androidx.core's private WindowInsetsControllerCompat.Impl (the called members only); the public
// WindowInsetsControllerCompat does the work and picks the platform controller itself.
package control;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

public abstract class InsetsControllerBase {
    private final WindowInsetsControllerCompat controller;

    protected InsetsControllerBase(Window window) {
        controller = new WindowInsetsControllerCompat(window, window.getDecorView());
    }

    public void setLightStatusBars(boolean light) {
        controller.setAppearanceLightStatusBars(light);
    }

    public void setLightNavigationBars(boolean light) {
        controller.setAppearanceLightNavigationBars(light);
    }
}
