/*
 * Contract for the download_table queries; DownloadDao_Impl supplies every method, and each one
 * runs its statement through the database.
 */
package app.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import app.download.model.DownloadDBModel
import app.download.HandleDownloadModel
import app.model.DownloadItem

/** Queries on download_table. Callers also run the generated statements on [database] directly. */
abstract class DownloadDao(@JvmField val database: RoomDatabase) {
    val db: RoomDatabase get() = database
    /**
     * One adapter class serves both DAOs, so it is typed to Any.
     */
    abstract val insertAdapter: EntityInsertAdapter<Any>

    /**
     * Returns the inserted row's id.
     */
    abstract fun insert(model: DownloadDBModel): Long
    abstract fun getAll(): List<DownloadItem>
    abstract fun deleteAll()
    abstract fun delete(id: Long)
    abstract fun get(id: Long): DownloadDBModel?
    abstract fun getHandle(id: Long): HandleDownloadModel
    /**
     * Status and progress are Short to match the integer columns, which are read back with
     * toShort.
     */
    abstract fun setStatus(status: Short, id: Long)
    abstract fun setProgress(progress: Short, id: Long)
    abstract fun setCoverPath(coverPath: String, id: Long)
}
