/*
 * Packs four small actions into one Function1 object, with type choosing both the action and how
 * instance and arg1 are cast. Type 0 removes a TaskRunnable from a Callback's handler. Types 1 and
 * 2 insert a download row or a finished row through the DAO's insert adapter. Any other type
 * unlocks a Mutex.
 */
package app.callback

import app.database.DownloadDao
import app.database.FinishedDao
import app.dispatch.TaskRunnable
import app.download.model.DownloadDBModel
import app.download.model.FinishedDBModel
import sqlite.DbConnection
import kotlinx.coroutines.sync.Mutex

class DispatchCallback : Function1<Any?, Any?> {

    val type: Int
    val instance: Any?
    val arg1: Any?

    constructor(type: Int, instance: Any?, arg1: Any?) {
        this.type = type
        this.instance = instance
        this.arg1 = arg1
    }

    /**
     * p1 is read only for types 1 and 2, where it must be a DbConnection. Types 1 and 2 return the
     * adapter's insert result, and the other branches ignore p1 and return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                (instance as Callback).handler.removeCallbacks(arg1 as TaskRunnable)
                return Unit
            }

            1 -> {
                val it = p1 as DbConnection
                return (instance as DownloadDao).insertAdapter.insertRow(it, arg1 as DownloadDBModel)
            }

            2 -> {
                val it = p1 as DbConnection
                return (instance as FinishedDao).insertAdapter.insertRow(it, arg1 as FinishedDBModel)
            }

            else -> {
                (instance as Mutex).unlock(null)
                return Unit
            }
        }
    }
}
