// Room's EntityInsertAdapter.insertAndReturnId under the name DispatchCallback's DAO kinds call.
package app.callback

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteConnection

fun <T : Any> EntityInsertAdapter<T>.insertRow(connection: SQLiteConnection, entity: T?): Long =
    insertAndReturnId(connection, entity)
