// Stand-in for a library widget interface of unrecovered origin that the merged class implements; none of its
// members is called.
package widget;

public interface WidgetAdapter {
}
