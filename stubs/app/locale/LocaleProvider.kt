// Stands in for the locale provider interface of an unidentified library: the device's language
// and time zone.
package app.locale

interface LocaleProvider {
    val language: String
    val timeZoneId: String
}
