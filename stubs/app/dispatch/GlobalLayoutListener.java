// Stand-in for the AppLovin SDK's global-layout listener (a lambda of the SDK, which is not served
// here); it does nothing on layout.
package app.dispatch;

import android.view.ViewTreeObserver;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    @Override
    public void onGlobalLayout() {}
}
