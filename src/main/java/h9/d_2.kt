package h9

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection

/** Room's performBlocking under the name the view-model jobs call. */
object d_2 {
    @JvmStatic
    fun o(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> Any?): Any? =
        performBlocking(db, isReadOnly, inTransaction, block)
}
