package app.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import app.dataclass.ShowModel
import app.dataclass.adapter.FinishedAModel
import app.download.model.FinishedDBModel

/** Queries on finished_table. Callers also run the generated statements on [database] directly. */
interface FinishedDao {
    val database: RoomDatabase
    val db: RoomDatabase get() = database
    val insertAdapter: EntityInsertAdapter<Any>

    fun insert(model: FinishedDBModel): Long
    fun getAll(): List<FinishedAModel>
    fun deleteAll()
    fun delete(id: Long)
    fun getShow(id: Long): ShowModel
    fun getItem(id: Long): FinishedAModel
}
