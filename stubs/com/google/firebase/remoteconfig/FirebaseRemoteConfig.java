// Replacement for Firebase Remote Config (its server can't be had here): the values the server would serve are
// read from the JSON object in the file that the system property remoteconfig.file names. fetchAndActivate makes
// them the active values and completes with true when they differ from those active before; with no property or
// no file nothing is fetched and it completes with false. Values are read from the active values, then from the
// defaults, through its getter; a key nothing serves reads as false or "".
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import configstore.ConfigGetter;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.json.JSONObject;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    public final ConfigGetter getter = new ConfigGetter();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Boolean> fetchAndActivate() {
        String path = System.getProperty("remoteconfig.file");
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            return Tasks.forResult(false);
        }
        try {
            JSONObject served = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            ConfigGetter.Snapshot before = getter.activeCache.current();
            getter.activeCache.put(new ConfigGetter.Snapshot(served));
            return Tasks.forResult(before == null || !before.values.toString().equals(served.toString()));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public String getString(String key) {
        Object value = find(key);
        return value == null ? "" : value.toString();
    }

    public boolean getBoolean(String key) {
        Object value = find(key);
        return value != null && Boolean.parseBoolean(value.toString());
    }

    private Object find(String key) {
        for (ConfigGetter.Cache cache : new ConfigGetter.Cache[] {getter.activeCache, getter.defaultsCache}) {
            ConfigGetter.Snapshot snapshot = cache.current();
            JSONObject values = snapshot == null ? null : snapshot.values;
            if (values != null && values.has(key)) {
                return values.opt(key);
            }
        }
        return null;
    }
}
