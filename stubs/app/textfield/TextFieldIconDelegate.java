// Stand-in for a Material text-field end-icon delegate (package-private in Material); only the members the app's code uses.
package app.textfield;

public class TextFieldIconDelegate {
    public void onIconClick() {}
}
