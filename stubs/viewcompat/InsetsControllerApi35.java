// Stands in for androidx.core's private WindowInsetsControllerCompat.Impl35 (API 35 and up); see
// control.InsetsControllerBase. The keyboard controller and the kind are not needed by it.
package viewcompat;

import android.view.Window;

import control.InsetsControllerBase;

public final class InsetsControllerApi35 extends InsetsControllerBase {
    public InsetsControllerApi35(Window window, Object softwareKeyboardController, int kind) {
        super(window);
    }
}
