package result

/** What DownloadSaver is handed: the manager and the row being saved. */
typealias CallResult = app.callback.SaveCallback
