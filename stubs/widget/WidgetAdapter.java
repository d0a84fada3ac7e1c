// Stand-in for a library widget interface of unknown origin that app.bridge.WrapperAdapter implements; none of its
// members is called.
package widget;

public interface WidgetAdapter {
}
