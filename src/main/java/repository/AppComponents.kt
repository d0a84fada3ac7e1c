package repository

/** The download view model's repository under its other name. */
typealias AppComponents = app.repository.DownloadRepository
