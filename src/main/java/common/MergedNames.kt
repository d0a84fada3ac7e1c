package common

/** The media API request that WrapperAdapter's response callback reports to. */
typealias DownloadPresenter = downloader.DownloadRequest
