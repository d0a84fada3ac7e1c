/*
 * Reports the JVM's current default language and time zone id, reading both again on every
 * property access.
 */
package app.locale

import java.util.Locale
import java.util.TimeZone

class DeviceLocaleProvider : LocaleProvider {
    override val language: String get() = Locale.getDefault().language // "es", "en"...
    override val timeZoneId: String get() = TimeZone.getDefault().id // "Europe/Madrid"
}
