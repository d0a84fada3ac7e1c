// Stands in for androidx.core's private WindowInsetsControllerCompat.Impl26 (API 26 to 29); see
// control.InsetsControllerBase. The keyboard controller and the kind are not needed by it.
package viewcompat;

import android.view.Window;

import control.InsetsControllerBase;

public final class InsetsControllerApi26 extends InsetsControllerBase {
    public InsetsControllerApi26(Window window, Object softwareKeyboardController, int kind) {
        super(window);
    }
}
