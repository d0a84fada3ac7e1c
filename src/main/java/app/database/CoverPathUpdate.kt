/*
 * Sets coverPath on the download_table row whose ID equals id when invoked with a
 * SQLiteConnection, returning Unit; an unmatched id changes nothing, and the statement is closed
 * even if binding or stepping throws.
 */
package app.database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class CoverPathUpdate(@JvmField val coverPath: String, @JvmField val id: Long) :
    Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        val _stmt: SQLiteStatement =
            (p as SQLiteConnection).prepare("UPDATE download_table SET coverPath = ? WHERE ID = ?")
        var _argIndex = 1
        try {
            _stmt.bindText(_argIndex, coverPath)
            _argIndex = 2
            _stmt.bindLong(_argIndex, id)
            _stmt.step()
        } finally {
            _stmt.close()
        }
        return Unit
    }
}
