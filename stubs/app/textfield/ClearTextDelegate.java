// Stand-in for a Material text-field end-icon delegate (package-private in Material); only the members the app's code uses.
package app.textfield;

public class ClearTextDelegate {
    public android.widget.EditText editText;
    public void refreshState() {}
}
