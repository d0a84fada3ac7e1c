// Stand-in for an androidx.webkit internal interface (webkit is not served here) that
// app.bridge.WrapperAdapter implements; none of its members is called.
package webkitcompat;

public interface WebkitAdapter {
}
