// Stand-in for a Room internal reached through private members: the holder of the open support
// database, which Room's open callback sets.
package app.db

import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseHolder {
    @JvmField
    var database: SupportSQLiteDatabase? = null
}
