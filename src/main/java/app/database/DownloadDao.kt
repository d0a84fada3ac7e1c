package app.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import app.download.model.DownloadDBModel
import app.download2.HandleDownloadModel
import app.model.DownloadItem

/** Queries on download_table. Callers also run the generated statements on [database] directly. */
interface DownloadDao {
    val database: RoomDatabase
    val db: RoomDatabase get() = database
    val insertAdapter: EntityInsertAdapter<Any>

    fun insert(model: DownloadDBModel): Long
    fun getAll(): List<DownloadItem>
    fun deleteAll()
    fun delete(id: Long)
    fun get(id: Long): DownloadDBModel?
    fun getHandle(id: Long): HandleDownloadModel
    fun setStatus(status: Short, id: Long)
    fun setProgress(progress: Short, id: Long)
    fun setCoverPath(coverPath: String, id: Long)
}
