/*
 * An entry of DownloadManager.activeModels; a task counts as active while its id is listed there.
 */
package app.download

data class DownloadIDModel(val id: Long, var downloadId: Int? = null)
