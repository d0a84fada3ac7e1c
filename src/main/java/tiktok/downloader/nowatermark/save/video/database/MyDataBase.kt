package tiktok.downloader.nowatermark.save.video.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import app.database.DownloadDao
import app.database.FinishedDao
import app.download.model.DownloadDBModel
import app.download.model.FinishedDBModel

/**
 * The app's database: running downloads in download_table, finished ones in finished_table.
 */
@Database(entities = [DownloadDBModel::class, FinishedDBModel::class], version = 1)
abstract class MyDataBase : RoomDatabase() {

    abstract fun downloadDao(): DownloadDao

    abstract fun finishedDao(): FinishedDao

    override fun clearAllTables() {
        performClear(false, "download_table", "finished_table")
    }

    /** The open delegate starts the invalidation tracker on each open through this. */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }
}
