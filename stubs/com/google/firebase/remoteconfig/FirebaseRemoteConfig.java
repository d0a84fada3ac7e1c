// Stand-in for Firebase Remote Config (Firebase is not started here): values are read from the active values,
// then from the defaults, through its getter. With no server to fetch from, fetchAndActivate completes with
// false (nothing new activated).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import configstore.ConfigGetter;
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
        return Tasks.forResult(false);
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
