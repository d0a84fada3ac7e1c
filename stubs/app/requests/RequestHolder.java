// Stand-in for a library internal (unsure which library; reached through private members) that the app's code names under an invented name; only the members the app's code uses.
package app.requests;

public class RequestHolder {
    public static class Entry {
        public String tag;
        public Object target;
    }
    public final java.util.List<Entry> entries = new java.util.ArrayList<>();
    public java.util.List<Entry> loggers() { return entries; }
}
