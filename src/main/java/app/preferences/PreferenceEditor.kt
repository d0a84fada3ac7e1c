package app.preferences

typealias PreferenceEditor = androidx.datastore.preferences.core.MutablePreferences
