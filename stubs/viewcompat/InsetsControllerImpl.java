// Stands in for androidx.core's private WindowInsetsControllerCompat.Impl30 (API 30 to 34) and Impl20 (below 26); see
// control.InsetsControllerBase. The keyboard controller and the kind are not needed by it.
package viewcompat;

import android.view.Window;

import control.InsetsControllerBase;

public final class InsetsControllerImpl extends InsetsControllerBase {
    public InsetsControllerImpl(Window window, Object softwareKeyboardController, int kind) {
        super(window);
    }
}
