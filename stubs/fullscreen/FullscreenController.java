// Stand-in for a Five ad SDK internal type that the app's code reaches; the SDK is not served here.
package fullscreen;

public class FullscreenController {
    public final java.util.concurrent.atomic.AtomicBoolean closed = new java.util.concurrent.atomic.AtomicBoolean();
    public android.view.ViewGroup container;
    public Object currentView;
    public Object currentListener;
    public android.app.Activity activity;
}
