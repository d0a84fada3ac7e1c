package app.download

/**
 * Runs on the main thread: shows the task's new progress on its row of the download list.
 */
class ProgressUpdateTask(val task: DownloadTask, val progress: Short) : Runnable {
    override fun run() {
        val downloadManager = task.myInterface as DownloadManager
        // With no bound list there is nothing to update.
        val adapter = downloadManager.uiHandler.binding?.adapter ?: return
        for (i in adapter.listDownloads.indices) {
            if (adapter.listDownloads[i].id == task.downloadId) {
                adapter.listDownloads[i].progress = progress
                adapter.notifyItemChanged(i, adapter.payloadProgress)
                return
            }
        }
    }
}
