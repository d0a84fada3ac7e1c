// Stand-in for androidx.webkit's WebView start-up callback (webkit is not served here); used only as a type.
package model;

public interface StartUpListener {
}
