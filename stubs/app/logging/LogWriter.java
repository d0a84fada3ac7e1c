// Stand-in for a library internal (unsure which library; reached through private members) that the app's code names under an invented name; only the members the app's code uses.
package app.logging;

public class LogWriter {
    public static void write(int priority, String tag, String message, Object target) {
        android.util.Log.println(priority, tag, message);
    }
}
