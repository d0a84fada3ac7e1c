package database

/** The DAOs' generated statements under the names the view-model jobs use. */
typealias DownloadDaoStatement = app.database.DownloadStatusUpdate

typealias FinishedDaoStatement = app.database.DownloadQuery
