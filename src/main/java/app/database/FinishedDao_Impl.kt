/*
 * Implements FinishedDao in the same way as DownloadDao_Impl. Each call's block runs through
 * performBlocking, read-only for queries and inside a transaction for writes, and its result is
 * cast to the method's type.
 */
package app.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import app.callback.DispatchCallback
import app.dataclass.ShowModel
import app.dataclass.adapter.FinishedAModel
import app.download.model.FinishedDBModel

class FinishedDao_Impl(__db: RoomDatabase) : FinishedDao(__db) {
    private val __db: RoomDatabase = __db

    /**
     * The same adapter class as the download DAO, built with kind 1.
     */
    private val __insertAdapterOfFinishedDBModel: EntityInsertAdapter<Any> = DownloadInsertAdapter(1)

    override val insertAdapter: EntityInsertAdapter<Any> get() = __insertAdapterOfFinishedDBModel

    override fun insert(model: FinishedDBModel): Long =
        performBlocking(__db, false, true, DispatchCallback(2, this, model)) as Long

    @Suppress("UNCHECKED_CAST")
    override fun getAll(): List<FinishedAModel> = performBlocking(__db, true, false, TableQuery(6)) as List<FinishedAModel>

    override fun deleteAll() {
        performBlocking(__db, false, true, TableQuery(7))
    }

    override fun delete(id: Long) {
        performBlocking(__db, false, true, DownloadQuery(id, 3))
    }

    /**
     * These are non-null casts, so a null block result throws here instead of being returned.
     */
    override fun getShow(id: Long): ShowModel = performBlocking(__db, true, false, DownloadQuery(id, 4)) as ShowModel

    override fun getItem(id: Long): FinishedAModel = performBlocking(__db, true, false, DownloadQuery(id, 5)) as FinishedAModel
}
