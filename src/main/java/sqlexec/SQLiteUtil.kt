package sqlexec

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/** Runs one SQL statement (androidx.sqlite's execSQL). */
object SQLiteUtil {
    fun execSQL(connection: SQLiteConnection, sql: String) {
        connection.execSQL(sql)
    }
}
