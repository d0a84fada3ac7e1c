/*
 * Removes one finished item as a launch block: the job hands its id and cover path to deleteCover,
 * which runs a DownloadQuery as a blocking write transaction on the finished database and then
 * deletes the cover file.
 */
package app.viewmodel

import androidx.room.util.performBlocking
import app.database.DownloadQuery
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Deleting one finished item as a launch block. */
class CoverDeleteJob(
    private val viewModel: ListViewModel, private val id: Long, private val coverPath: String, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.deleteCover(id, coverPath)
}

fun ListViewModel.deleteCover(id: Long, coverPath: String) {
    performBlocking(repository.finishedDao.db, false, true, DownloadQuery(id, 3))
    // This runs only after the database call returns without throwing; a missing file makes delete
    // return false.
    File(coverPath).delete()
}
