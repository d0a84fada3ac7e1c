/*
 * Describes to Room the two-table schema of the download database. createAllTables builds
 * download_table, finished_table and the master table. onValidateSchema rebuilds the expected
 * layout in memory and compares it with what TableInfo.read finds on the open connection.
 * dropAllTables removes the two data tables. The superclass gets version 1 and two hash strings,
 * and the first string is the value createAllTables writes into room_master_table, so the CREATE
 * statements, the expected column maps and that string have to change together.
 */
package app.database

import androidx.room.RoomOpenDelegate
import androidx.room.util.dropFtsSyncTriggers
import schema.Column
import androidx.room.util.TableInfo
import sqlexec.SQLiteUtil
import sqlite.DbConnection
import tiktok.downloader.nowatermark.save.video.database.MyDataBase_Impl

class DownloadDatabaseOpenDelegate(
    val database: MyDataBase_Impl
) : RoomOpenDelegate(
    1,
    "214c9863303392fba146b938c1b07722",
    "2b96cadc3bb0eeb0b433a40127457ea4"
) {
    override fun onPreMigrate(connection: DbConnection) {}

    override fun onPostMigrate(connection: DbConnection) {
        // Called after migrations finish; the Room helper dropFtsSyncTriggers removes
        // full-text-search sync triggers found on the connection.
        dropFtsSyncTriggers(connection)
    }

    /**
     * Returns a failure naming the first table whose live structure differs from the expected one,
     * with both descriptions in the message. download_table is checked before finished_table, so a
     * mismatch in the first hides any mismatch in the second. Success carries a null message.
     */
    override fun onValidateSchema(connection: DbConnection): RoomOpenDelegate.ValidationResult {
        val _columnsDownloadTable: MutableMap<String, Column> = LinkedHashMap()
        // Each Column's first argument is 1 only for id, the primary key, and the boolean is false
        // only where the CREATE statement leaves the column nullable (tempName and coverPath
        // here). These must stay in line with createAllTables, or validation fails even on a
        // freshly created database.
        _columnsDownloadTable.put("id", Column(1, "id", "INTEGER", null, true, 1))
        _columnsDownloadTable.put("name", Column(0, "name", "TEXT", null, true, 1))
        _columnsDownloadTable.put("caption", Column(0, "caption", "TEXT", null, true, 1))
        _columnsDownloadTable.put("shareLink", Column(0, "shareLink", "TEXT", null, true, 1))
        _columnsDownloadTable.put("url", Column(0, "url", "TEXT", null, true, 1))
        _columnsDownloadTable.put("contentType", Column(0, "contentType", "INTEGER", null, true, 1))
        _columnsDownloadTable.put("coverUrl", Column(0, "coverUrl", "TEXT", null, true, 1))
        _columnsDownloadTable.put("tempName", Column(0, "tempName", "TEXT", null, false, 1))
        _columnsDownloadTable.put("coverPath", Column(0, "coverPath", "TEXT", null, false, 1))
        _columnsDownloadTable.put("progressValue", Column(0, "progressValue", "INTEGER", null, true, 1))
        _columnsDownloadTable.put("downloadStatus", Column(0, "downloadStatus", "INTEGER", null, true, 1))
        // No foreign keys or indices are declared, so the live table must also have none for
        // equals to succeed.
        val _foreignKeysDownloadTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDownloadTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDownloadTable: TableInfo = TableInfo("download_table", _columnsDownloadTable, _foreignKeysDownloadTable, _indicesDownloadTable)
        // TableInfo.read inspects the table as it exists on this connection, so the comparison is
        // between real storage and the expected model.
        val _existingDownloadTable: TableInfo = TableInfo.read(connection, "download_table")
        if (!_infoDownloadTable.equals(_existingDownloadTable)) {
            return RoomOpenDelegate.ValidationResult(false, "download_table(tiktok.downloader.nowatermark.save.video.dataclass.database.DownloadDBModel).\n"
                    + " Expected:\n" + _infoDownloadTable + "\n"
                    + " Found:\n" + _existingDownloadTable)
        }
        val _columnsFinishedTable: MutableMap<String, Column> = LinkedHashMap()
        _columnsFinishedTable.put("id", Column(1, "id", "INTEGER", null, true, 1))
        _columnsFinishedTable.put("name", Column(0, "name", "TEXT", null, true, 1))
        _columnsFinishedTable.put("caption", Column(0, "caption", "TEXT", null, true, 1))
        _columnsFinishedTable.put("shareLink", Column(0, "shareLink", "TEXT", null, true, 1))
        _columnsFinishedTable.put("contentType", Column(0, "contentType", "INTEGER", null, true, 1))
        // Unlike in download_table, coverPath is NOT NULL here (boolean true), matching the
        // finished_table CREATE statement.
        _columnsFinishedTable.put("coverPath", Column(0, "coverPath", "TEXT", null, true, 1))
        _columnsFinishedTable.put("savePath", Column(0, "savePath", "TEXT", null, true, 1))
        val _foreignKeysFinishedTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFinishedTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFinishedTable: TableInfo = TableInfo("finished_table", _columnsFinishedTable, _foreignKeysFinishedTable, _indicesFinishedTable)
        val _existingFinishedTable: TableInfo = TableInfo.read(connection, "finished_table")
        if (!_infoFinishedTable.equals(_existingFinishedTable)) {
            return RoomOpenDelegate.ValidationResult(false, "finished_table(tiktok.downloader.nowatermark.save.video.dataclass.database.FinishedDBModel).\n"
                    + " Expected:\n" + _infoFinishedTable + "\n"
                    + " Found:\n" + _existingFinishedTable)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }

    override fun onCreate(connection: DbConnection) {}

    override fun onOpen(connection: DbConnection) {
        // On every open, the connection is handed to the owning database's
        // initInvalidationTracker.
        database.initInvalidationTracker(connection)
    }

    override fun createAllTables(connection: DbConnection) {
        // IF NOT EXISTS makes these statements harmless on a database that already has the tables;
        // id is an AUTOINCREMENT primary key in both tables.
        SQLiteUtil.execSQL(connection, "CREATE TABLE IF NOT EXISTS `download_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `caption` TEXT NOT NULL, `shareLink` TEXT NOT NULL, `url` TEXT NOT NULL, `contentType` INTEGER NOT NULL, `coverUrl` TEXT NOT NULL, `tempName` TEXT, `coverPath` TEXT, `progressValue` INTEGER NOT NULL, `downloadStatus` INTEGER NOT NULL)")
        SQLiteUtil.execSQL(connection, "CREATE TABLE IF NOT EXISTS `finished_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `caption` TEXT NOT NULL, `shareLink` TEXT NOT NULL, `contentType` INTEGER NOT NULL, `coverPath` TEXT NOT NULL, `savePath` TEXT NOT NULL)")
        SQLiteUtil.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // On repeat runs the row with id 42 is replaced rather than duplicated, and its hash is
        // the same string as the first hash passed to the superclass constructor.
        SQLiteUtil.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '214c9863303392fba146b938c1b07722')")
    }

    override fun dropAllTables(connection: DbConnection) {
        // Only the two data tables are dropped; room_master_table is left in place.
        SQLiteUtil.execSQL(connection, "DROP TABLE IF EXISTS `download_table`")
        SQLiteUtil.execSQL(connection, "DROP TABLE IF EXISTS `finished_table`")
    }
}
