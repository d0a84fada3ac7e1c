package migration

import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection

/** Room's migration clean-up: drops the FTS sync triggers. */
object MigrationHelper {
    fun ensureMasterRow(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }
}
