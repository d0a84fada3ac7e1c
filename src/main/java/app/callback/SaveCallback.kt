package app.callback

/**
 * What DownloadSaver needs when a finished download is saved: the manager that owns the task and
 * the download row being saved. kind is the slot the manager passes (16).
 */
class SaveCallback(@JvmField val kind: Int, @JvmField val manager: Any?, @JvmField val model: Any?)
