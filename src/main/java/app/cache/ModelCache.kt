package app.cache

/** The holder of the active downloads' list (DownloadManager.activeModels), as MainDialogClickListener names it. */
typealias ModelCache = app.download.DownloadManager
