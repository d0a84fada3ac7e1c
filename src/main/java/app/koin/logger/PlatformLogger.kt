// PlatformLogger(level, flags) is koin-android's AndroidLogger at the level numbered level (Koin's
// Level numbered ordinal + 1; flags are the default-argument mask).
package app.koin.logger

import org.koin.android.logger.AndroidLogger
import org.koin.core.logger.Level
import org.koin.core.logger.Logger

fun PlatformLogger(level: Int, flags: Int): Logger = AndroidLogger(Level.entries[level - 1])
