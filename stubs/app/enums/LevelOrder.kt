// Stands in for the comparison of Koin's Level enum as numbers (levels numbered ordinal + 1).
package app.enums

import org.koin.core.logger.Level

object LevelOrder {
    /** Negative, zero or positive as [level] comes before, at or after the level numbered [other]. */
    @JvmStatic
    fun compare(level: Level, other: Int): Int = (level.ordinal + 1) - other
}
