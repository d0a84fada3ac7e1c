package downloads

typealias DownloadsManager = app.download2.DownloadManager
