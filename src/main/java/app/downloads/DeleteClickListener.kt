/*
 * Handles a confirmed delete for one download. It drops the matching entry from
 * DownloadManager.activeModels, marks that entry's request session, deletes the cached file off
 * the main thread and removes the row from the fragment's adapter.
 */
package app.downloads

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import app.download.DownloadManager
import app.network.RequestHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteClickListener(private val fragment: DownloadsFragment, private val downloadId: Long) : DialogInterface.OnClickListener {
    override
    fun onClick(dialog: DialogInterface?, which: Int) {
        val viewModel = fragment.viewModel
        val activeModels = DownloadManager.activeModels
        // Use indexed loop to remove matched item to avoid modifying while iterating
        var idx = 0
        while (idx < activeModels.size) {
            val md = activeModels[idx]
            // Entries are matched by modelId against the id this listener was built with, and only
            // the first match is handled because the loop breaks after removing it.
            if (md.modelId == downloadId) {
                // An entry without a downloadId has no request session to mark, so only its list
                // entry is removed.
                md.downloadId?.let { id ->
                    val session = RequestHolder.getInstance().requestMap[id]
                    session?.status = 3
                }
                activeModels.removeAt(idx)
                break
            }
            idx++
        }
        // The delete runs on Dispatchers.IO in the view model's scope, so it may finish after the
        // adapter row below is already gone.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.deleteCachedFile(downloadId)
        }
        fragment.binding?.adapter?.removeItemById(downloadId)
    }
}
