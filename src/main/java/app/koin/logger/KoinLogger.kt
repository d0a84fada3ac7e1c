// Koin's Logger under the name the merged classes use; PlatformLogger(level, flags) is koin-android's
// AndroidLogger at the level numbered level (Koin's Level numbered ordinal + 1; flags are R8's
// default-argument mask).
package app.koin.logger

import org.koin.android.logger.AndroidLogger
import org.koin.core.logger.Level
import org.koin.core.logger.Logger

typealias KoinLogger = Logger

fun PlatformLogger(level: Int, flags: Int): Logger = AndroidLogger(Level.entries[level - 1])
