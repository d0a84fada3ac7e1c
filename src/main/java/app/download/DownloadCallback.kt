package app.download

/**
 * What a DownloadTask reports to; DownloadManager is the implementation, and the task's callers
 * cast to it.
 */
interface DownloadCallback
