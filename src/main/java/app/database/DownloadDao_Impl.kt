/*
 * Implements DownloadDao by handing each call's block to performBlocking, which blocks the calling
 * thread until the block returns. Reads run read-only with no transaction, and writes run writable
 * inside one. Each block object is picked by a kind number, and its Any? result is cast to the
 * method's return type.
 */
package app.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import app.callback.DispatchCallback
import app.download.model.DownloadDBModel
import app.download.HandleDownloadModel
import app.model.DownloadItem

class DownloadDao_Impl(__db: RoomDatabase) : DownloadDao(__db) {
    private val __db: RoomDatabase = __db

    /**
     * Kind 0 is this table's adapter; FinishedDao_Impl builds kind 1 of the same class.
     */
    private val __insertAdapterOfDownloadDBModel: EntityInsertAdapter<Any> = DownloadInsertAdapter(0)

    override val insertAdapter: EntityInsertAdapter<Any> get() = __insertAdapterOfDownloadDBModel

    /**
     * The cast expects the block to return the inserted row id as a Long.
     */
    override fun insert(model: DownloadDBModel): Long =
        performBlocking(__db, false, true, DispatchCallback(1, this, model)) as Long

    @Suppress("UNCHECKED_CAST")
    override fun getAll(): List<DownloadItem> = performBlocking(__db, true, false, TableQuery(4)) as List<DownloadItem>

    override fun deleteAll() {
        performBlocking(__db, false, true, TableQuery(5))
    }

    override fun delete(id: Long) {
        performBlocking(__db, false, true, DownloadQuery(id, 0))
    }

    /**
     * The nullable cast lets a null result through.
     */
    override fun get(id: Long): DownloadDBModel? = performBlocking(__db, true, false, DownloadQuery(id, 1)) as DownloadDBModel?

    override fun getHandle(id: Long): HandleDownloadModel =
        performBlocking(__db, true, false, DownloadQuery(id, 2)) as HandleDownloadModel

    override fun setStatus(status: Short, id: Long) {
        performBlocking(__db, false, true, DownloadStatusUpdate(status, id, 0))
    }

    override fun setProgress(progress: Short, id: Long) {
        // Shares DownloadStatusUpdate with setStatus; the two differ only in the kind argument.
        performBlocking(__db, false, true, DownloadStatusUpdate(progress, id, 1))
    }

    override fun setCoverPath(coverPath: String, id: Long) {
        performBlocking(__db, false, true, CoverPathUpdate(coverPath, id))
    }
}
