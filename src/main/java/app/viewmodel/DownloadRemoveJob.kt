/*
 * Runs a download action chosen by type as a launch block. Type 2 writes a DownloadStatusUpdate
 * for the id as a blocking transaction, removes the first matching entry from
 * DownloadManager.activeDownloads and touches that entry's session in RequestHolder's map. Any
 * other type goes to cancelDownload with false.
 */
package app.viewmodel

import androidx.room.util.performBlocking
import app.database.DownloadStatusUpdate
import app.download.DownloadManager
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Pausing (type 2) or resuming a download as a launch block. */
class DownloadRemoveJob(
    private val type: Short, private val viewModel: DownloadViewModel, private val downloadId: Long, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = removeDownload(type, viewModel, downloadId)
}

suspend fun removeDownload(type: Short, viewModel: DownloadViewModel, downloadId: Long) {
    with(viewModel.components) {
        if (type.toInt() == 2) {
            performBlocking(downloadsManager.downloadDao.db, false, true, DownloadStatusUpdate(2, downloadId, 0))

            // Drop the download from the active list and flag its running request.
            val activeDownloads = DownloadManager.activeDownloads
            // Size is read once, so the loop depends on the break right after removeAt; without it
            // the next index could pass the end of the shortened list.
            val size = activeDownloads.size
            for (i in 0 until size) {
                if (activeDownloads[i].id == downloadId) {
                    if (activeDownloads[i].requestId != null) {
                        val requestId = activeDownloads[i].requestId!!
                        @Suppress("UNCHECKED_CAST")
                        val request = (app.network.RequestHolder.q().b as ConcurrentHashMap<Int, app.session.Session>)[requestId]
                        if (request != null) {
                            request.o = 3
                        }
                    }
                    activeDownloads.removeAt(i)
                    break
                }
            }
        } else cancelDownload(downloadId, false)
    }
}
