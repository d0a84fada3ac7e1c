// Stand-in for a library internal (unsure which library; reached through private members) that the app's code names under an invented name; only the members the app's code uses.
package app.callbacks;

public class CallbackHolder {
    public static class Callback { public void trigger() {} }
    public Callback callback;
}
