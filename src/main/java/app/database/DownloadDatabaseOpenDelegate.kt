package app.database

import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult as Result
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection as DbConnection
import androidx.sqlite.execSQL
import tiktok.downloader.nowatermark.save.video.database.MyDataBase_Impl

/**
 * Table schemas here, in onValidateSchema and in createAllTables must stay in step. The first hash
 * string must equal the one createAllTables writes into room_master_table.
 */
class DownloadDatabaseOpenDelegate(
    val database: MyDataBase_Impl
) : RoomOpenDelegate(
    1,
    "214c9863303392fba146b938c1b07722",
    "2b96cadc3bb0eeb0b433a40127457ea4"
) {
    override fun onPreMigrate(connection: DbConnection) {
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: DbConnection) {}

    override fun onValidateSchema(connection: DbConnection): Result {
        val _columnsDownloadTable: MutableMap<String, Column> = LinkedHashMap()
        // The primary key position is 1 only for id, the PRIMARY KEY. The boolean is true exactly
        // for columns created NOT NULL; tempName and coverPath are the only nullable columns in this
        // table.
        _columnsDownloadTable.put("id", Column("id", "INTEGER", true, 1, null, 1))
        _columnsDownloadTable.put("name", Column("name", "TEXT", true, 0, null, 1))
        _columnsDownloadTable.put("caption", Column("caption", "TEXT", true, 0, null, 1))
        _columnsDownloadTable.put("shareLink", Column("shareLink", "TEXT", true, 0, null, 1))
        _columnsDownloadTable.put("url", Column("url", "TEXT", true, 0, null, 1))
        _columnsDownloadTable.put("contentType", Column("contentType", "INTEGER", true, 0, null, 1))
        _columnsDownloadTable.put("coverUrl", Column("coverUrl", "TEXT", true, 0, null, 1))
        _columnsDownloadTable.put("tempName", Column("tempName", "TEXT", false, 0, null, 1))
        _columnsDownloadTable.put("coverPath", Column("coverPath", "TEXT", false, 0, null, 1))
        _columnsDownloadTable.put("progressValue", Column("progressValue", "INTEGER", true, 0, null, 1))
        _columnsDownloadTable.put("downloadStatus", Column("downloadStatus", "INTEGER", true, 0, null, 1))
        val _foreignKeysDownloadTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDownloadTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDownloadTable: TableInfo = TableInfo("download_table", _columnsDownloadTable, _foreignKeysDownloadTable, _indicesDownloadTable)
        val _existingDownloadTable: TableInfo = TableInfo.read(connection, "download_table")
        // Tables are checked in order and the first mismatch returns at once, so finished_table is
        // only compared when download_table matches.
        if (!_infoDownloadTable.equals(_existingDownloadTable)) {
            return Result(false, "download_table(tiktok.downloader.nowatermark.save.video.dataclass.database.DownloadDBModel).\n"
                    + " Expected:\n" + _infoDownloadTable + "\n"
                    + " Found:\n" + _existingDownloadTable)
        }
        val _columnsFinishedTable: MutableMap<String, Column> = LinkedHashMap()
        _columnsFinishedTable.put("id", Column("id", "INTEGER", true, 1, null, 1))
        _columnsFinishedTable.put("name", Column("name", "TEXT", true, 0, null, 1))
        _columnsFinishedTable.put("caption", Column("caption", "TEXT", true, 0, null, 1))
        _columnsFinishedTable.put("shareLink", Column("shareLink", "TEXT", true, 0, null, 1))
        _columnsFinishedTable.put("contentType", Column("contentType", "INTEGER", true, 0, null, 1))
        // Unlike in download_table, coverPath is NOT NULL here.
        _columnsFinishedTable.put("coverPath", Column("coverPath", "TEXT", true, 0, null, 1))
        _columnsFinishedTable.put("savePath", Column("savePath", "TEXT", true, 0, null, 1))
        val _foreignKeysFinishedTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFinishedTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFinishedTable: TableInfo = TableInfo("finished_table", _columnsFinishedTable, _foreignKeysFinishedTable, _indicesFinishedTable)
        val _existingFinishedTable: TableInfo = TableInfo.read(connection, "finished_table")
        if (!_infoFinishedTable.equals(_existingFinishedTable)) {
            return Result(false, "finished_table(tiktok.downloader.nowatermark.save.video.dataclass.database.FinishedDBModel).\n"
                    + " Expected:\n" + _infoFinishedTable + "\n"
                    + " Found:\n" + _existingFinishedTable)
        }
        return Result(true, null)
    }

    override fun onCreate(connection: DbConnection) {}

    override fun onOpen(connection: DbConnection) {
        // Runs on every open, not only after creation, so existing databases get the invalidation
        // tracker too.
        database.initInvalidationTracker(connection)
    }

    override fun createAllTables(connection: DbConnection) {
        // Columns and NOT NULL markers must match onValidateSchema, or every later open fails
        // validation.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `download_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `caption` TEXT NOT NULL, `shareLink` TEXT NOT NULL, `url` TEXT NOT NULL, `contentType` INTEGER NOT NULL, `coverUrl` TEXT NOT NULL, `tempName` TEXT, `coverPath` TEXT, `progressValue` INTEGER NOT NULL, `downloadStatus` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `finished_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `caption` TEXT NOT NULL, `shareLink` TEXT NOT NULL, `contentType` INTEGER NOT NULL, `coverPath` TEXT NOT NULL, `savePath` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Writes the constructor's first hash into the fixed row with id 42. If one of the two
        // strings changes without the other, the stored and expected hashes no longer agree.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '214c9863303392fba146b938c1b07722')")
    }

    override fun dropAllTables(connection: DbConnection) {
        // room_master_table is not dropped, so its hash row survives this call.
        connection.execSQL("DROP TABLE IF EXISTS `download_table`")
        connection.execSQL("DROP TABLE IF EXISTS `finished_table`")
    }
}
