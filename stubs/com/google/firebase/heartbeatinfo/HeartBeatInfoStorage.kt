// Stand-in for Firebase's HeartBeatInfoStorage (Firebase is not served here): the day stamp its
// heart-beat sets hold, and the key under which the count of kept heart beats is stored.
package com.google.firebase.heartbeatinfo

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class HeartBeatInfoStorage {
    /** The UTC day of the given time, e.g. "2024-05-01". */
    fun format(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(millis))

    companion object {
        @JvmField
        val defaultKey: Preferences.Key<Long> = longPreferencesKey("heartbeat-count")
    }
}
