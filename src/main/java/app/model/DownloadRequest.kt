package app.model

typealias DownloadRequest = app.request.DownloadRequest
