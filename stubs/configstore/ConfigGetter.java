// Stand-in for Firebase Remote Config's value getter (Firebase is not started here): the active and default
// values as JSON, the read listeners and the missing-value log. The values are only what is put in them.
package configstore;

import android.util.Log;
import org.json.JSONObject;

public class ConfigGetter {
    public static class Snapshot {
        public final JSONObject values;

        public Snapshot(JSONObject values) {
            this.values = values;
        }
    }

    public static class Cache {
        private Snapshot snapshot;

        public synchronized Snapshot current() {
            return snapshot;
        }

        public synchronized void put(Snapshot snapshot) {
            this.snapshot = snapshot;
        }
    }

    public final Cache activeCache = new Cache();
    public final Cache defaultsCache = new Cache();

    public void onValueRead(String key, Snapshot snapshot) {}

    public static void logMissing(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}
