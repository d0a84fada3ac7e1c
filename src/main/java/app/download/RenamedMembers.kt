package app.download

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import app.downloads.DownloadsFragment
import app.util.KeyHelper

// Members DownloadSaver and the save controller call by other names than their declarations.

fun KeyHelper.runOnDatabase(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> Any?): Any? =
    runQuery(db, isReadOnly, inTransaction, block)

fun DownloadsFragment.showMessage(messageRes: Int, downloadId: Long) = postProgress(messageRes, downloadId)

/** SaveController sets the preview's observables (safe from the cover download's thread) under LiveData's name. */
fun androidx.databinding.ObservableBoolean.setValue(value: Boolean) = set(value)

fun androidx.databinding.ObservableField<String>.setValue(value: String) = set(value)
