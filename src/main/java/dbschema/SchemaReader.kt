package dbschema

import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection

/** Reads a table's schema from the database (Room's TableInfo.read). */
object SchemaReader {
    fun readTableInfo(connection: SQLiteConnection, tableName: String): TableInfo =
        TableInfo.read(connection, tableName)
}
