package app.download

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import app.downloads.DownloadsFragment
import app.util.KeyHelper

// Members DownloadSaver calls by other names than their declarations.

fun KeyHelper.runOnDatabase(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> Any?): Any? =
    runQuery(db, isReadOnly, inTransaction, block)

fun DownloadsFragment.showMessage(messageRes: Int, downloadId: Long) = postProgress(messageRes, downloadId)
