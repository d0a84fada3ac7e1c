// Stand-in for a Firebase internal (Firebase is not started here) that the app's code names under an invented name; only the members the app's code uses.
package app.remoteconfig;

public class ConfigClient {
    public static class Metadata {
        public final Object lock = new Object();
        public android.content.SharedPreferences prefs;
    }
    public Metadata metadata;
}
