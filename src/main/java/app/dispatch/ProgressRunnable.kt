package app.dispatch

import app.downloads.DownloadsFragment
import tiktok.downloader.nowatermark.save.video.view.activity.MainActivity

/**
 * Runs on the main thread when a download has failed: shows messageRes and marks the row failed
 * (status 3, as already stored).
 */
class ProgressRunnable(
    val fragment: DownloadsFragment,
    val messageRes: Int,
    val kind: Int,
    val downloadId: Long
) : Runnable {
    override fun run() {
        (fragment.activity as? MainActivity)?.showErrorSnackbar(messageRes)
        val adapter = fragment.binding?.adapter ?: return
        for (i in adapter.listDownloads.indices) {
            if (adapter.listDownloads[i].id == downloadId) {
                adapter.listDownloads[i].status = 3
                adapter.notifyItemChanged(i, adapter.payloadStatus)
                return
            }
        }
    }
}
