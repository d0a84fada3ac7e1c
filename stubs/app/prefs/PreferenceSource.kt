// Stand-in for a Firebase Sessions settings holder (Firebase is not served here): the name of its
// SharedPreferences file.
package app.prefs

class PreferenceSource(@JvmField val name: String)
