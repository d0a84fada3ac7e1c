/*
 * Sets up the shared downloader settings each time it is built and acts as the DownloadCallback
 * that ends a task. Retry loads the finished row and hands it to DownloadSaver, and cancel marks
 * the row with status 3. Both first drop the id from activeModels, so that DownloadTask.isActive
 * turns false for that task.
 */
package app.download

import tiktok.downloader.nowatermark.save.video.R
import android.app.Application
import app.callback.SaveCallback
import app.database.DownloadDao
import app.database.DownloadQuery
import app.database.DownloadStatusUpdate
import app.database.FinishedDao
import app.downloads.DownloadsFragment
import app.download.DownloadSaver
import app.download.model.DownloadDBModel
import app.info.AppInfoProvider
import app.network.ConfigureTask
import app.network.DownloaderSettings
import app.network.RequestHolder
import app.network.RetryPolicy
import androidx.room.util.performBlocking
import app.wrapper.TaggedDelegate
import app.wrapper.WrapperExecutor

/**
 * Manages download operations and task lifecycle.
 */
class DownloadManager(

    val application: Application,
    val repository: DownloadDao,
    val notifier: FinishedDao,
    val uiHandler: DownloadsFragment
) : DownloadCallback {

    /**
     * Each new manager overwrites the singleton's timeouts, user agent and retry policy, so
     * startDownload's 20000 ms fallback applies only when connectTimeout is still 0.
     */
    init {
        val retryPolicy = RetryPolicy()
        val settings = DownloaderSettings.instance
        settings.connectTimeout = 30000
        settings.readTimeout = 30000
        settings.userAgent = "PRDownloader"
        settings.retryPolicy = retryPolicy
        settings.appInfoProvider = AppInfoProvider(application)
        (TaggedDelegate.getInstance().executorSupplier as WrapperExecutor).backgroundExecutor
            .execute(ConfigureTask(30))
        RequestHolder.getInstance()
    }

    fun retry(callbackId: Int, taskId: Long) {
        removeModel(taskId)
        // A read-only blocking query on the calling thread; when no row is found, the generic
        // error message is posted instead.
        val model = performBlocking(repository.db, true, false, DownloadQuery(taskId, 1)) as DownloadDBModel?
        if (model != null) {
            val callback = SaveCallback(16, this, model)
            DownloadSaver(model.id, model.contentType, callbackId, application, callback)
            return
        }
        uiHandler.postProgress(R.string.generic_error, taskId)
    }

    companion object {
        val activeModels = ArrayList<DownloadIDModel>()

        /**
         * Removes only the first entry with the id; returning right after removeAt stops the loop
         * from going on over the shortened list.
         */
        fun removeModel(modelId: Long) {
            activeModels.forEachIndexed { index, model ->
                if (model.id == modelId) {
                    activeModels.removeAt(index)
                    return
                }
            }
        }
    }

    fun cancel(messageRes: Int, taskId: Long) {
        removeModel(taskId)
        // The status 3 row update is written in a blocking write transaction before the message is
        // posted.
        performBlocking(repository.db, false, true, DownloadStatusUpdate(3.toShort(), taskId, 0))
        uiHandler.postProgress(messageRes, taskId)
    }
}
