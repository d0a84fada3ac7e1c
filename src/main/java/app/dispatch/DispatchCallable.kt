/*
 * Runs one of several background jobs behind a single Callable: kind selects the branch, and the
 * two constructor values are cast to what that branch needs. Kind 2 takes a worker's resolution,
 * clears the work item's progress rows, updates its state through the spec DAO, and enqueues
 * dependents whose prerequisites are done. It returns true when the item has been sent back for
 * another run. Kind 3 writes fetch settings to shared preferences, and the default branch writes a
 * container's JSON to a private file; both work under a lock and return null. Kinds 0 and 1 return
 * whatever their delegate returns.
 */
package app.dispatch

import androidx.work.impl.WorkDatabase_Impl
import app.configstore.ConfigContainer
import app.configstore.ConfigStore
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query as dbQuery
import app.remoteconfig.ConfigClient
import app.settings.ConfigSettings
import app.tasks.TaskHost
import app.tasks.TaskPayload
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.room.SharedSQLiteStatement
import app.worker.FailedResolution
import app.worker.FinishedResolution
import app.worker.RescheduleResolution
import app.worker.WorkResolution
import app.worker.WorkerRunner
import app.worker.WorkerTag
import com.inmobi.media.c3_2
import com.mbridge.msdk.dycreator.baseview.a_2
import java.util.concurrent.Callable

/**
 * callable is cast to Callable only in kind 1; in the other branches it is the main receiver. Any
 * kind other than 0 to 3 takes the file-write branch.
 */
class DispatchCallable(
    val kind: Int,
    val callable: Any?,
    val block: Any?,
) : Callable<Any?> {
    override fun call(): Any? {
        when (kind) {
            0 -> return c3_2.a(callable as TaskHost, block as TaskPayload)

            1 -> return com.vungle.ads.internal.executor.e_2.a_2.a(callable as Callable<*>, block as () -> Any?)

            2 -> {
                // Returns whether the work has to be rescheduled
                val resolution = callable as WorkResolution
                val isFinished = resolution is FinishedResolution
                val runner = block as WorkerRunner
                // needsReschedule starts true and each path that ends the work sets it false,
                // while willReschedule starts false, so the FailedResolution path returns false
                // without touching it.
                var needsReschedule = true
                val workSpecId = runner.workSpecId
                val specDao = runner.workSpecDao
                var willReschedule = false
                if (isFinished) {
                    val workResult = (resolution as FinishedResolution).result
                    // The state is read before the progress rows are deleted, and every later
                    // branch depends on it; state 0 ends with no reschedule.
                    val state = specDao.getState(workSpecId)
                    val progressDao = runner.database.progressDao()
                    val database = progressDao.database as WorkDatabase_Impl
                    // Room's assertNotMainThread throws on the main thread unless main-thread
                    // queries were allowed, so this callable has to run on a background thread.
                    database.assertNotMainThread()
                    val deleteStatement = progressDao.deleteStatement as SharedSQLiteStatement
                    // The shared statement is acquired, bound to workSpecId and released in the
                    // outer finally, so it returns to the pool even if the delete or the
                    // transaction fails.
                    val statement = deleteStatement.acquire()
                    statement.bindString(1, workSpecId)
                    try {
                        database.beginTransaction()
                        try {
                            statement.executeUpdateDelete()
                            // Without setTransactionSuccessful, endTransaction would roll the
                            // delete back.
                            database.setTransactionSuccessful()
                        } finally {
                            database.endTransaction()
                        }
                    } finally {
                        deleteStatement.release(statement)
                    }
                    if (state != 0) {
                        if (state == 2) {
                            val isSuccess = workResult is ListenableWorker.Result.Success
                            val workSpec = runner.workSpec
                            val description = runner.workDescription
                            if (isSuccess) {
                                val tag = WorkerTag.TAG
                                Logger.get().info(tag, "Worker result SUCCESS for " + description)
                                // Periodic work goes to completePeriodic instead, so its state is
                                // not set to 3 and no output or dependents are handled here.
                                if (workSpec.isPeriodic()) {
                                    runner.completePeriodic()
                                } else {
                                    specDao.setState(3, workSpecId)
                                    val outputData = (workResult as ListenableWorker.Result.Success).outputData
                                    specDao.setOutput(workSpecId, outputData)
                                    // One timestamp is taken for the whole loop, so every
                                    // dependent enqueued in this pass gets the same last-enqueue
                                    // time.
                                    val currentTimeMillis = System.currentTimeMillis()
                                    val dependencyDao = runner.dependencyDao
                                    for (dependent in dependencyDao.getDependents(workSpecId)) {
                                        // Only dependents in state 5 are examined; dependents in
                                        // any other state are left unchanged.
                                        if (specDao.getState(dependent) == 5) {
                                            // Checks that every prerequisite of the dependent is in state 2
                                            val query = RoomSQLiteQuery.acquire(
                                                "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)",
                                                1,
                                            )
                                            query.bindString(1, dependent)
                                            val dependencyDatabase = dependencyDao.database as WorkDatabase_Impl
                                            dependencyDatabase.assertNotMainThread()
                                            val cursor = dbQuery(dependencyDatabase, query, false)
                                            val prerequisitesDone = try {
                                                // The query yields 1 when no prerequisite is outside
                                                // state 2. With prerequisites in states 2 and 2, it
                                                // gives 1 and the dependent moves to state 1. With
                                                // states 2 and 0, it gives 0 and nothing changes. An
                                                // empty cursor also counts as 0.
                                                if (cursor.moveToFirst() && cursor.getInt(0) != 0) 1 else 0
                                            } finally {
                                                // Closing the cursor and releasing the query in
                                                // finally returns the query to Room's pool even if
                                                // reading the row throws.
                                                cursor.close()
                                                query.release()
                                            }
                                            if (prerequisitesDone != 0) {
                                                val dependentTag = WorkerTag.TAG
                                                Logger.get().info(dependentTag, "Setting status to enqueued for " + dependent)
                                                specDao.setState(1, dependent)
                                                specDao.setLastEnqueueTime(currentTimeMillis, dependent)
                                            }
                                        }
                                    }
                                }
                                needsReschedule = false
                            } else if (workResult is ListenableWorker.Result.Retry) {
                                val tag = WorkerTag.TAG
                                Logger.get().info(tag, "Worker result RETRY for " + description)
                                // Retry leaves needsReschedule true, so after reschedule(-256) the
                                // call returns true.
                                runner.reschedule(-256)
                            } else {
                                val tag = WorkerTag.TAG
                                Logger.get().info(tag, "Worker result FAILURE for " + description)
                                if (workSpec.isPeriodic()) {
                                    runner.completePeriodic()
                                } else {
                                    runner.markFailed(workResult)
                                }
                                needsReschedule = false
                            }
                        } else if (!a_2.b(state)) {
                            // For a state other than 0 and 2, a false a_2.b(state) leads to
                            // reschedule(-512) and a true result; a true one returns false with
                            // nothing written.
                            runner.reschedule(-512)
                        } else {
                            needsReschedule = false
                        }
                    } else {
                        needsReschedule = false
                    }
                    willReschedule = needsReschedule
                } else if (resolution is FailedResolution) {
                    // A failed resolution marks the work failed with its result and returns false,
                    // since willReschedule is never set on this path.
                    runner.markFailed(resolution.result)
                } else {
                    if (resolution !is RescheduleResolution) {
                        // RescheduleResolution is the last subtype handled, so any other
                        // WorkResolution ends in NoWhenBranchMatchedException.
                        throw NoWhenBranchMatchedException()
                    }
                    val reason = resolution.reason
                    val state = specDao.getState(workSpecId)
                    if (state != 0 && !a_2.b(state)) {
                        val tag = WorkerTag.TAG
                        Logger.get().debug(
                            tag,
                            a_2.m("Status for ", workSpecId, " is ")
                                .append(a_2.A(state))
                                .append("; not doing any work and rescheduling for later execution").toString(),
                        )
                        // This path runs only when the state is neither 0 nor accepted by a_2.b:
                        // the item goes back to state 1 with the stop reason recorded and its
                        // schedule-request time set to -1, and true is returned.
                        specDao.setState(1, workSpecId)
                        specDao.setStopReason(reason, workSpecId)
                        specDao.setScheduleRequestedAt(-1L, workSpecId)
                    } else {
                        val tag = WorkerTag.TAG
                        Logger.get().debug(
                            tag,
                            a_2.m("Status for ", workSpecId, " is ")
                                .append(a_2.A(state))
                                .append(" ; not doing any work").toString(),
                        )
                        // In the other case nothing is written to the spec table and false is
                        // returned.
                        needsReschedule = false
                    }
                    willReschedule = needsReschedule
                }
                return willReschedule
            }

            3 -> {
                val configClient = callable as ConfigClient
                val settings = block as ConfigSettings
                val diskUtils = configClient.metadata
                // The commit writes synchronously before the lock is released; for example, a
                // settings value of 3600 is stored as 3600 next to a fixed timeout of 60.
                synchronized(diskUtils.lock) {
                    val prefs = diskUtils.prefs
                    prefs.edit()
                        .putLong("fetch_timeout_in_seconds", 60L)
                        .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalSeconds)
                        .commit()
                }
                return null
            }

            else -> {
                val store = callable as ConfigStore
                val container = block as ConfigContainer
                val storageClient = store.storageClient
                synchronized(storageClient) {
                    // Mode 0 is Context.MODE_PRIVATE, so each call replaces the file rather than
                    // appending; synchronizing on storageClient keeps two writes from
                    // interleaving.
                    val stream = storageClient.context.openFileOutput(storageClient.fileName, 0)
                    try {
                        // The JSON is turned into text with toString and stored as UTF-8 bytes,
                        // and the stream is closed in finally even if the write throws.
                        stream.write(container.containerJson.toString().toByteArray(Charsets.UTF_8))
                    } finally {
                        stream.close()
                    }
                }
                return null
            }
        }
    }
}
