package app.download

import app.session.ProgressListener
import app.session.StartListener

/**
 * Listens to the transfer of one file of a task. Progress goes to ActivityUpdateTask on the task's
 * executor. A start or resume stores the request's hash on the task's active entry, where a pause
 * or a delete looks the request up.
 */
class TaskListener(val task: DownloadTask) : ProgressListener, StartListener {

    override fun onProgress(current: Long, total: Long) {
        task.executor.execute(ActivityUpdateTask(total, current, task))
    }

    override fun onStartOrResume() {
        for (model in DownloadManager.activeModels) {
            if (model.id == task.downloadId) {
                model.downloadId = task.taskHash
                return
            }
        }
    }
}
