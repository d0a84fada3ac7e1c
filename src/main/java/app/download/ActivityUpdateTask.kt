package app.download

import tiktok.downloader.nowatermark.save.video.R
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.downloads.DownloadListFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tiktok.downloader.nowatermark.save.video.view.activity.MainActivity

/**
 * One runnable for two jobs. The constructor used fixes mode, and run casts target to the type
 * that constructor took.
 */
class ActivityUpdateTask : Runnable {
    val target: Any
    val current: Long
    val total: Long
    val mode: Int

    /**
     * Progress update constructor.
     *
     * @param total Total size of the current file, -1 when unknown
     * @param current Bytes downloaded so far
     * @param target The download task updating progress
     */
    constructor(total: Long, current: Long, target: DownloadTask) {
        this.target = target
        this.current = current
        this.total = total
        mode = 1
    }

    /**
     * Download completion constructor.
     *
     * @param target The download manager handling completion
     * @param total The id of the item removed from the list
     * @param current The id passed to the downloads list reload
     */
    constructor(target: DownloadManager, total: Long, current: Long) {
        this.target = target
        this.current = current
        this.total = total
        mode = 0
    }

    override fun run() {
        when (mode) {
            // Mode 0 is set only by the DownloadManager constructor, so this cast and the
            // DownloadTask cast below match their constructors.
            0 -> handleDownloadCompletion(target as DownloadManager, current, total)
            else -> updateDownloadProgress(current, total, target as DownloadTask)
        }
    }

    private fun handleDownloadCompletion(
        activeDownloadModel: DownloadManager,
        currentTask: Long,
        progress: Long,
    ) {
        // Remove item from UI list
        activeDownloadModel.uiHandler.binding?.adapter?.removeItem(progress)

        // Update parent activity's badge
        val parent = activeDownloadModel.uiHandler.activity
        if (parent is MainActivity) {
            val binding = parent.binding
            // The badge is created and coloured only when it is absent, so repeated completions
            // leave an existing badge untouched.
            if (binding.bottomNav.getBadge(R.id.download_navigation) == null) {
                val binding2 = parent.binding
                val badgeDrawable = binding2.bottomNav.getOrCreateBadge(R.id.download_navigation)
                badgeDrawable.backgroundColor = ContextCompat.getColor(parent, R.color.badge_background)
                badgeDrawable.setVisible(true)
            }
        }

        // Refresh downloads list if fragment is active
        val activity = activeDownloadModel.uiHandler.activity
        val isDestroyed = activity?.isDestroyed
        // A null activity counts as destroyed, and the list reload is skipped. The badge step
        // above has already run either way.
        if (isDestroyed == true || isDestroyed == null) return

        val fragment = activeDownloadModel.uiHandler.parentFragmentManager
            .findFragmentByTag("f1")

        if (fragment != null) {
            val downloadListFragment = fragment as DownloadListFragment
            val viewModel = downloadListFragment.viewModel
            // The database read runs on IO within the view model's scope.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.loadFromDb(currentTask)
            }
        }
    }

    private fun updateDownloadProgress(
        downloadId: Long,
        targetId: Long,
        downloadTask: DownloadTask,
    ) {
        // An unknown total (-1) counts as no progress on the current file
        val totalBytes = if (targetId == -1L) 1L else targetId
        val completedDownloadId = when (targetId) {
            -1L -> 0L
            else -> downloadId
        }
        val progressIncrement = completedDownloadId * downloadTask.progressStep / totalBytes
        val currentProgress =
            (progressIncrement + downloadTask.urlIndex * downloadTask.progressStep).toInt().toShort()
        // Only new values that are multiples of 5 are pushed, which limits UI posts and database
        // writes. The 62 above would be dropped.
        if (currentProgress != downloadTask.progress &&
            currentProgress % 5 == 0) {
            downloadTask.progress = currentProgress
            downloadTask.updateProgress(currentProgress)
        }
    }
}
