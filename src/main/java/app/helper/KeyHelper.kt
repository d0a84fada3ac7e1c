package app.helper

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection

/** Runs a block on the database's connection (Room's performBlocking). */
object KeyHelper {
    @JvmStatic
    fun runTransaction(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> Any?): Any? =
        performBlocking(db, isReadOnly, inTransaction, block)
}
