// DataStore's MutablePreferences and Preferences.Key under the names the merged classes use.
package app.preferences

typealias MutableMapHolder = androidx.datastore.preferences.core.MutablePreferences

typealias PreferenceKey = androidx.datastore.preferences.core.Preferences.Key<Any>
