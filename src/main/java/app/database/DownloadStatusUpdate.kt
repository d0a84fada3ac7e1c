/*
 * Writes a Short value into one column of the download_table row with the given ID: kind 0 sets
 * downloadStatus, and any other kind sets progressValue. When invoked with a SQLiteConnection, it
 * binds value and then id, steps once, closes the statement in finally and returns Unit.
 */
package app.database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class DownloadStatusUpdate(@JvmField val value: Short, @JvmField val id: Long, @JvmField val kind: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val _stmt: SQLiteStatement =
                    (p as SQLiteConnection).prepare("UPDATE download_table SET downloadStatus = ? WHERE ID = ?")
                var _argIndex = 1
                try {
                    // value is widened with toLong, which keeps its sign, so -1 is stored as -1.
                    _stmt.bindLong(_argIndex, value.toLong())
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, id)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            else -> {
                val _stmt: SQLiteStatement =
                    (p as SQLiteConnection).prepare("UPDATE download_table SET progressValue = ? WHERE ID = ?")
                var _argIndex = 1
                try {
                    _stmt.bindLong(_argIndex, value.toLong())
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, id)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
        }
    }
}
