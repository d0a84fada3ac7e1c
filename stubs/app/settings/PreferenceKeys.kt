// Stands in for the preferences key holder of the library whose DataStore lambda
// DownloadQuery carries (its id key).
package app.settings

import androidx.datastore.preferences.core.longPreferencesKey

object PreferenceKeys {
    val ID_KEY = longPreferencesKey("id")
}
