package app.database

import app.download.model.DownloadDBModel

/** The row id under the name the insert adapter binds. */
val DownloadDBModel.downloadId: Long get() = id
