// Stand-ins for androidx.datastore's SharedPreferencesMigration and its default key set (the Android
// datastore artifacts are not on the build's class path): a migration of the named SharedPreferences
// file into a preferences DataStore, holding what it is built with.
package app.datastore

import android.content.Context

class PreferenceStore(
    @JvmField val context: Context,
    @JvmField val sharedPreferencesName: String,
    @JvmField val keysToMigrate: Set<String>,
    @JvmField val shouldRunMigration: Any?,
    @JvmField val migrate: Any?,
)

/** The key set that means "every key of the file". */
object StoreKeys {
    @JvmField
    val keys: Set<String> = LinkedHashSet()
}
