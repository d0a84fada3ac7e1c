/*
 * Contract for finished_table queries, implemented by FinishedDao_Impl with the same
 * performBlocking pattern as the download DAO.
 */
package app.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import app.dataclass.ShowModel
import app.dataclass.adapter.FinishedAModel
import app.download.model.FinishedDBModel

/** Queries on finished_table. Callers also run the generated statements on [database] directly. */
abstract class FinishedDao(@JvmField val database: RoomDatabase) {
    val db: RoomDatabase get() = database
    /**
     * Typed to Any because the same adapter class serves both tables.
     */
    abstract val insertAdapter: EntityInsertAdapter<Any>

    abstract fun insert(model: FinishedDBModel): Long
    abstract fun getAll(): List<FinishedAModel>
    abstract fun deleteAll()
    abstract fun delete(id: Long)
    /**
     * Returns what the player needs of one row: content type, cover and save path.
     */
    abstract fun getShow(id: Long): ShowModel
    abstract fun getItem(id: Long): FinishedAModel

    companion object
}
