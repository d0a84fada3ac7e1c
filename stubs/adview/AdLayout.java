// Stand-in for a Five ad SDK internal type that the app's code reaches; the SDK is not served here.
package adview;

public class AdLayout extends android.widget.FrameLayout {
    public static class Content { public android.view.View view; }
    public Content content = new Content();
    public AdLayout(android.content.Context context) { super(context); }
}
