/*
 * A Runnable that carries one step of a DownloadTask's life, chosen by mode: 0 shows the task's
 * cover on its list item, 1 either moves a multi-file task on to its next URL or hands the
 * finished task to DownloadManager.retry, and any other value starts the current file again.
 * DownloadTask posts mode 0 to the main looper right after it stores the cover path.
 */
package app.download

class DownloadCallbackTask(val task: DownloadTask, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            // Cover image is ready: show it on the matching list item
            0 -> {
                val coverPath = "${task.taskDir}/C"
                val downloadManager = task.myInterface as DownloadManager
                // With no binding or adapter the cover is only in the database, and nothing is
                // shown.
                val adapter = downloadManager.uiHandler.binding?.adapter ?: return
                for (i in adapter.items.indices) {
                    if (adapter.items[i].id == task.downloadId) {
                        adapter.items[i].coverPath = coverPath
                        adapter.notifyItemChanged(i, adapter.updatePayload)
                        return
                    }
                }
            }
            // Current file finished: go on with the next one or finish the task
            1 -> {
                // With three URLs, indexes 0 and 1 move on; index 2 is the last file, so the task
                // finishes.
                if (task.urlIndex < task.urlList.size - 1) {
                    for (model in DownloadManager.activeModels) {
                        if (model.id == task.downloadId) {
                            model.downloadId = null
                            break
                        }
                    }
                    task.urlIndex++
                    if (task.isActive()){ task.startDownload()}
                    return
                }

                task.deleteTempFile()

                // The URL count becomes retry's callbackId, which is passed on to DownloadSaver.
                val total = task.urlList.size
                (task.myInterface as DownloadManager).retry(total, task.downloadId)
            }
            else -> task.startDownload()
        }
    }
}
