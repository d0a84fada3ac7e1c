package app.dispatch

import tiktok.downloader.nowatermark.save.video.R
import android.util.Log
import app.download.DownloadCallbackTask
import app.download.DownloadManager
import app.download.DownloadTask

/**
 * Runs on the task's executor when one file's transfer has ended. A success goes on as
 * DownloadCallbackTask mode 1 does (the next file, or the finished item is saved); a failure marks
 * the download failed and shows the generic error.
 */
class NotifyTask(val task: DownloadTask, val success: Boolean, val message: String?, val kind: Int) : Runnable {
    override fun run() {
        if (success) {
            DownloadCallbackTask(task, 1).run()
            return
        }
        Log.w("NotifyTask", "Download ${task.downloadId} failed: $message")
        (task.myInterface as DownloadManager).cancel(R.string.generic_error, task.downloadId)
    }
}
